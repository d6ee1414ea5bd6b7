/*
 * Callback surface a view-attached ad handler must provide. The callback methods take the event's
 * Ad plus the caller's own ad objects, so implementations tell which fired by comparing
 * references; parameter order differs between methods.
 */
package app.mvp.view;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

public interface AdViewContract<V extends MessageView> {
    void attachView(V view);
    e.f.b.c.a.d_2 buildAdRequest();
    void onAdError(Ad ad, AdError adError, AdView bannerAdView, InterstitialAd interstitialAd, NativeAd nativeAd, NativeBannerAd nativeBannerAd);
    void onAdClicked(Ad ad, AdView bannerAdView, InterstitialAd interstitialAd, NativeAd nativeAd);
    void onAdLoaded(Ad ad, InterstitialAd interstitialAd, AdView bannerAdView, NativeAd nativeAd);
    void onAdImpression(Ad ad, InterstitialAd interstitialAd, NativeAd nativeAd, AdView bannerAdView);
}
