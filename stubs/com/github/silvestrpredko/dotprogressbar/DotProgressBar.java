// Stand-in for the DotProgressBar library, which the registry does not serve: a plain indeterminate
// progress indicator.
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DotProgressBar extends ProgressBar {
    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
