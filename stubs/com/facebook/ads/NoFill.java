// Stand-in for the Facebook Audience Network SDK, which the registry does not serve. There is no ad
// server here: every load reports "no fill" to the ad's listener, on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void noFill(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
