// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: the banner view.
// There is no ad server here, so every load reports error code 3 (no fill) to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.f.b.c.a.b_2;
import e.f.b.c.a.d_2;

public class AdView extends FrameLayout {
    public static final int ERROR_CODE_NO_FILL = 3;

    private b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request; the SDK's view sends it.
     */
    public void loadAd(d_2 request) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(ERROR_CODE_NO_FILL));
        }
    }
}
