// Stand-in for the Facebook Audience Network SDK, which the registry does not serve: a full-screen ad.
// There is no ad server here, so loading reports "no fill" to the listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Placement id ignored, unlike the SDK.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.noFill(this, listener);
    }
}
