/*
 * Routes ad SDK callbacks to log lines on an attached MessageView. Each callback compares the
 * incoming Ad by reference against the ad objects the caller passes in and logs a message naming
 * the matched kind; unmatched ads log nothing. attachView must run before any callback, since each
 * one dereferences view.
 */
package app.mvp.view;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import app.channel.repo.ChannelRepository;

public class AdController<V extends MessageView> implements AdViewContract<V> {

    public V view;
    public final ChannelRepository repository;

    public AdController(ChannelRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public e.f.b.c.a.d_2 buildAdRequest() {
        e.f.b.c.a.d_2.a adbuilder = new e.f.b.c.a.d_2.a();
        return new e.f.b.c.a.d_2(adbuilder, null);
    }

    @Override
    public void onAdClicked(Ad ad, AdView bannerAdView, InterstitialAd interstitialAd, NativeAd nativeAd) {
        // Reference equality, not equals: the ad must be the very object the caller passes,
        // checked in order interstitial, native, banner.
        if (ad == interstitialAd) {
            view.logMessage("Interstitial Clicked");
        }

        else if (ad == nativeAd) {
            view.logMessage("Native Clicked");
        }

        else if (ad == bannerAdView) {
            view.logMessage("Banner clicked");
        }
    }

    @Override
    public void onAdError(Ad ad, AdError error, AdView bannerAdView, InterstitialAd interstitialAd, NativeAd nativeAd, NativeBannerAd nativeBannerAd) {
        // Example: when ad is the nativeBannerAd and its error message is X, the first three
        // checks fail and the log reads onError nativeBannerAd: followed by X.
        if (ad == interstitialAd) {
            view.logMessage("onError Interstitial: " + error.getErrorMessage());
        }

        else if (ad == nativeAd) {
            view.logMessage("onError Native: " + error.getErrorMessage());
        }

        else if (ad == bannerAdView) {
            view.logMessage("onError bannerAdView: " + error.getErrorMessage());
        }

        else if (ad == nativeBannerAd) {
            view.logMessage("onError nativeBannerAd: " + error.getErrorMessage());
        }
    }

    @Override
    public void onAdLoaded(Ad ad, InterstitialAd interstitialAd, AdView bannerAdView, NativeAd nativeAd) {
        // Separate ifs rather than else-if; only interstitial and banner matches log on load.
        if (ad == interstitialAd) {
            view.logMessage("onAdLoaded interstitial");
        }
        if (ad == bannerAdView) {
            view.logMessage("onAdLoaded banner");
        }
    }

    @Override
    public void onAdImpression(Ad ad, InterstitialAd interstitialAd, NativeAd nativeAd, AdView bannerAdView) {
        if (ad == interstitialAd) {
            view.logMessage("onLoggingImpression Interstitial");
        }

        else if (ad == nativeAd) {
            view.logMessage("onLoggingImpression Native");
        }

        else if (ad == bannerAdView) {
            view.logMessage("onLoggingImpression Banner");
        }
    }
}
