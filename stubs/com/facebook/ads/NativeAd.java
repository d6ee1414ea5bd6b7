// Stand-in for the Facebook Audience Network SDK, which the registry does not serve: a native ad.
// There is no ad server here, so loading reports "no fill" to the listener.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    /**
     * Placement id ignored, unlike the SDK.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.noFill(this, listener);
    }
}
