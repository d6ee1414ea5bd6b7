/*
 * Turns player events and settings into VideoPlayerView updates. Each method tests its inputs (API
 * level, flags, mode numbers or strings) and calls one or two view methods. No state is kept apart
 * from the repository and view inherited from AdController. loadUrl is the entry point for
 * playback: it decodes stored links before handing them to playUrl. Ad callbacks delegate to
 * AdController first and then update the native-ad views.
 */
package app.player.video;

import com.appsgallery.player.m3u8.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import app.channel.repo.ChannelRepository;
import app.common.AppUtils;
import app.mvp.view.AdController;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlayer;

public class PlayerPresenter<V extends VideoPlayerView> extends AdController<V> implements PlayerPresenterContract<V> {

    public PlayerPresenter(ChannelRepository r) {
        super(r);
    }
    /**
     * The message is accepted and dropped.
     */
    @Override public void showMessage(String error) {    }

    @Override
    public void setPlayerError(ExoPlayer player) {
        // On API 23 and below, a non-null player makes the view show its play button. Above 23
        // nothing happens.
        if (Util.SDK_INT <= 23 && player != null) {
            view.showPlayButton();
        }
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        if (Util.SDK_INT > 23) {
            view.setMediaSource(mediaSource);
        }
    }

    @Override
    public void setPlaybackState(int state) {
        // State 1 shows skip-forward; every other value, including 0, shows the loading indicator.
        if (state == 1) {
            view.showSkipForward();
        } else {
            view.showLoadingIndicator();
        }
    }

    @Override
    public void setVolumeIcon(boolean playWhenReady, int audioSessionId) {
        // playWhenReady false gives the volume-off icon whatever the session id. Otherwise a
        // session id of 0 gives the mute icon, and any other id gives volume-up.
        if (!playWhenReady) {
            view.setVolumeIconRes(R.drawable.ic_stat_volume_off);
        } else if (audioSessionId == 0) {
            view.setVolumeIconRes(R.drawable.ic_stat_volume_mute);
        } else {
            view.setVolumeIconRes(R.drawable.ic_stat_volume_up);
        }
    }

    @Override
    public void setPlayWhenReady(boolean audioSource) {
        if (audioSource) {
            view.showMuted();
        } else {
            view.showUnmuted();
        }
    }

    @Override
    public void setRepeatMode(int mode) {
        // Only modes 2 and 1 have an effect: 2 goes to setProgress and 1 to setRepeatState, each
        // receiving the mode number itself. Other values are ignored.
        if (mode == 2) {
            view.setProgress(mode);
        } else if (mode == 1) {
            view.setRepeatState(mode);
        }
    }

    @Override
    public void setSpeedMode(int mode) {
        switch (mode) {
            case 1:
                view.showRepeatOne();
                break;
            case 2:
                view.showSpeedNormal();
                break;
            default:
                view.showPauseButton();
                break;
        }
    }

    @Override
    public void setPlaybackSpeed(String action) {
        // Matching is exact and case-sensitive, so "1x" reports an unknown action. "4X" hides the
        // loading indicator instead of setting a speed. A null action throws NullPointerException.
        if (action.equals("1X")) {
            view.showSpeed1x();
        } else if (action.equals("2X")) {
            view.showSpeed2x();
        } else if (action.equals("3X")) {
            view.showSpeed3x();
        } else if (action.equals("4X")) {
            view.hideLoadingIndicator();
        } else {
            view.showUnknownAction();
        }
    }

    @Override
    public void seekTo(long currentPosition) {
        // Steps back 10 000 only when the position is at least that far in. For example, 25 000
        // seeks to 15 000, while 9 000 stays put rather than being clamped to 0.
        if (currentPosition >= 10000) {
            view.setPosition(currentPosition - 10000);
        }
    }

    @Override
    public void seekBy(long currentPosition, long duration) {
        // Steps forward 10 000 only when the result stays within duration. With duration 60 000, a
        // position of 50 000 goes to 60 000, while 50 001 is left unchanged.
        if (currentPosition <= duration - 10000) {
            view.setPosition(currentPosition + 10000);
        }
    }

    @Override
    public void prepareMedia(MediaSource mediaSource, ExoPlayer player) {
        // Above API 23 the source is set only when there is no player yet.
        if (Util.SDK_INT <= 23 || player == null) {
            view.setMediaSource(mediaSource);
        }
    }

    @Override
    public void hideControls() {
        if (Util.SDK_INT > 23) {
            view.showPlayButton();
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            view.enableFullscreen();
        } else {
            view.disableFullscreen();
        }
    }

    @Override
    public void loadUrl(String link) {
        try {
            // Any link containing "http" anywhere is played as is. Every other link is decoded,
            // reversed and decoded again before it is played. An exception from any step,
            // including playUrl or a null link, ends in a toast.
            if (link.contains("http")) {
                view.playUrl(link);
            } else {
                // links without a scheme are stored encoded and reversed
                StringBuilder inv = new StringBuilder(AppUtils.decodeLink(link)).reverse();
                String str = inv.toString();
                str = AppUtils.decodeLink(str);
                view.playUrl(str);
            }
        } catch (Exception e) {
            view.showToast("Broken url link!");
        }
    }

    @Override
    public void onAdImpression(Ad ad, InterstitialAd interstitialAd, NativeAd nativeAd, AdView banner) {
        super.onAdImpression(ad, interstitialAd, nativeAd, banner);
    }

    @Override
    public void onAdError(Ad ad, AdError adError, AdView adView, InterstitialAd interstitialAd, NativeAd nativeAd, NativeBannerAd nativeBannerAd) {
        super.onAdError(ad, adError, adView, interstitialAd, nativeAd, nativeBannerAd);
        // Only a failed native ad updates the view, through showBannerLoaded.
        if (ad == nativeAd) {
            view.showBannerLoaded();
        }
    }

    @Override
    public void onAdLoaded(Ad ad, InterstitialAd interstitialAd, AdView adView, NativeAd nativeAd) {
        super.onAdLoaded(ad, interstitialAd, adView, nativeAd);
        // The null check stops a null ad from matching a null nativeAd. A failure inside
        // showNativeAdLoaded is logged and not rethrown.
        if (nativeAd != null && ad == nativeAd) {
            try {
                view.showNativeAdLoaded();
            } catch (Exception e) {
                view.logMessage("onAdLoaded: catch native ad" + e);
            }
            if (ad == adView) {
                view.logMessage("onAdLoaded banner");
            }
        } else {
            view.logMessage("native ad return: ");
        }
    }

    @Override
    public void onAdClicked(Ad ad, AdView banner, InterstitialAd interstitialAd, NativeAd nativeAd) {
        super.onAdClicked(ad, banner, interstitialAd, nativeAd);
    }
}
