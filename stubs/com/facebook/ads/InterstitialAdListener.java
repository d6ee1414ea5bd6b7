// Stand-in for the Facebook Audience Network SDK, which the registry does not serve: interstitial callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
