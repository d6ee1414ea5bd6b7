// Stand-in for the Facebook Audience Network SDK, which the registry does not serve: a banner ad view.
// There is no ad server here, so loading reports "no fill" to the listener and the view stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    /**
     * Placement id ignored, unlike the real SDK.
     */
    public AdView(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.noFill(this, listener);
    }
}
