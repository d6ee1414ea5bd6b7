/*
 * Declares the calls the player screen makes on its presenter. PlayerPresenter implements each one
 * by picking which VideoPlayerView updates to make.
 */
package app.player.video;

import app.mvp.view.AdViewContract;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Player presenter contract; the view type is bound to VideoPlayerView.
 */
public interface PlayerPresenterContract<V extends VideoPlayerView> extends AdViewContract<V> {
    void showMessage(String message);
    void setPlayerError(ExoPlayer player);
    void setMediaSource(MediaSource mediaSource);
    void setPlaybackState(int state);
    /**
     * PlayerPresenter treats the first argument as playWhenReady and the second as an audio
     * session id, where 0 selects the mute icon.
     */
    void setVolumeIcon(boolean isPlaying, int volumeLevel);
    void setPlayWhenReady(boolean isPlaying);
    void setRepeatMode(int mode);
    void setSpeedMode(int mode);
    void loadUrl(String url);
    void setFullscreen(boolean isFullscreen);
    void setPlaybackSpeed(String speed);
    void seekTo(long currentPosition);
    /**
     * PlayerPresenter moves forward by 10 000 only while currentPosition plus 10 000 does not
     * exceed duration.
     */
    void seekBy(long currentPosition, long duration);
    void prepareMedia(MediaSource mediaSource, ExoPlayer player);
    void hideControls();
}
