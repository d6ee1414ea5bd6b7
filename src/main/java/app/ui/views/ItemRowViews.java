/*
 * Holds the two views of an item row, its LinearLayout container and its title TextView, both
 * assigned once by the constructor.
 */
package app.ui.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemRowViews {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    public ItemRowViews(@NonNull LinearLayout container,
                        @NonNull TextView title) {
        this.container = container;
        this.title = title;
    }
}
