/*
 * Lists the display updates PlayerPresenter drives on the player screen: control buttons, speed
 * and repeat indicators, the volume icon, fullscreen, the loading state, the media source,
 * seeking, playback and ad states. Each call is a one-way update that returns nothing.
 */
package app.player.video;

import com.google.android.exoplayer2.source.MediaSource;

import app.mvp.view.MessageView;

public interface VideoPlayerView extends MessageView {
    void showPlayButton();
    void showPauseButton();
    void showUnknownAction();
    void showMuted();
    void showUnmuted();
    void showRepeatOne();
    void showSpeedNormal();
    void showLoadingIndicator();
    void showBannerLoaded();
    void showSkipForward();
    void showSpeed1x();
    void showSpeed2x();
    void showSpeed3x();
    void setRepeatState(int mode);
    void setProgress(int mode);
    void setVolumeIconRes(int iconRes);
    void setMediaSource(MediaSource mediaSource);
    void enableFullscreen();
    void disableFullscreen();
    /**
     * Receives an absolute target position that seekTo or seekBy has already computed.
     */
    void setPosition(long currentPosition);
    void hideLoadingIndicator();
    void playUrl(String link);
    void showNativeAdLoaded();
}
