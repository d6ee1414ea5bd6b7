package app.player.video;

import app.mvp.view.AdViewContract;

import e.f.b.b.h1.t;
import e.f.b.b.x0;

/**
 * Player presenter contract; the view type is bound to PlayerView2.
 */
public interface PlayerPresenterView<V extends PlayerView2> extends AdViewContract<V> {
    void showMessage(String message);
    void setPlayerError(x0 error);
    void setMediaSource(t mediaSource);
    /**
     * Implementations check the state against fixed integer codes; see PlayerPresenter for the
     * mapping.
     */
    void setPlaybackState(int state);
    void setVolumeIcon(boolean isPlaying, int volumeLevel);
    void setPlayWhenReady(boolean isPlaying);
    void setRepeatMode(int mode);
    void setSpeedMode(int mode);
    void loadUrl(String url);
    void setFullscreen(boolean isFullscreen);
    void setPlaybackSpeed(String speed);
    /**
     * Position and duration are in milliseconds; the step is 10000 (10 s).
     */
    void seekTo(long currentPosition);
    void seekBy(long currentPosition, long duration);
    void prepareMedia(t mediaSource, x0 error);
    void hideControls();
}
