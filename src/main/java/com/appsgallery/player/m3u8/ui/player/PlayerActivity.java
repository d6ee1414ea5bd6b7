/*
 * Plays the channel chosen on the main screen with ExoPlayer. onCreate passes the link extra to
 * the presenter. playUrl builds an HLS media source from a link, using the user-agent extra for
 * HTTP requests. onStart hands that source to the presenter, and setMediaSource builds, prepares
 * and starts a new player for a non-null source. Lifecycle callbacks, button clicks, menu choices
 * and player events all go to a PlayerPresenter, which answers through the VideoPlayerView methods
 * that change the views or the player. The player, mediaSource, fullscreen and locked fields are
 * the state these paths share.
 */
package com.appsgallery.player.m3u8.ui.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.appsgallery.player.m3u8.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import app.di.component.ComponentHolder;
import app.mvp.view.BaseActivity;
import app.player.video.PlayerPresenter;
import app.player.video.VideoPlayerView;
import app.ui.views.PlayerScreenViews;

/**
 * The player screen: plays one channel's HLS stream with ExoPlayer, with 10 s steps back and
 * forward, fullscreen, a lock for the controls and a speed menu. VideoPlayerView.setProgress is
 * Activity's own final setProgress, which sets the window's progress.
 */
public class PlayerActivity extends BaseActivity implements VideoPlayerView, NativeAdListener, Player.Listener {
    /**
     * Keys of the Intent extras that MainActivity fills when a card is tapped.
     */
    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_USER_AGENT = "user_agent";
    /**
     * Titles of the speed menu entries. The chosen title reaches the presenter as text.
     */
    private static final String[] SPEEDS = {"1X", "2X", "3X", "4X"};

    public PlayerScreenViews views;
    public PlayerPresenter<PlayerActivity> presenter;
    public ExoPlayer player;
    public MediaSource mediaSource;
    public NativeAd nativeAd;
    /**
     * Set only by enableFullscreen and disableFullscreen. The fullscreen button therefore asks the
     * presenter for the opposite of the current value.
     */
    public boolean fullscreen;
    /**
     * Toggled only by the lock button. It hides or shows controls and does not touch playback.
     */
    public boolean locked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        views = new PlayerScreenViews(findViewById(R.id.root_layout), findViewById(R.id.adView),
                findViewById(R.id.controls_layout), findViewById(R.id.dot_loader), findViewById(R.id.rewind_button),
                findViewById(R.id.forward_button), findViewById(R.id.overlay_layout), findViewById(R.id.fullscreen_button),
                findViewById(R.id.native_ad_layout), findViewById(R.id.buffer_layout), findViewById(R.id.progress_bar),
                findViewById(R.id.lock_button), findViewById(R.id.player_view), findViewById(R.id.top_bar),
                findViewById(R.id.bottom_bar), findViewById(R.id.error_layout), findViewById(R.id.title_text),
                findViewById(R.id.subtitle_text));
        presenter = new PlayerPresenter<>(((ComponentHolder) component).component.getPresenter());
        presenter.attachView(this);

        // A missing extra gives null, which the TextView shows as empty text.
        views.titleText.setText(getIntent().getStringExtra(EXTRA_NAME));
        views.rewindButton.setOnClickListener(v -> {
            // The seek buttons do nothing before a player exists or after showPlayButton has
            // released it.
            if (player != null) {
                presenter.seekTo(player.getCurrentPosition());
            }
        });
        views.forwardButton.setOnClickListener(v -> {
            if (player != null) {
                presenter.seekBy(player.getCurrentPosition(), player.getDuration());
            }
        });
        views.fullscreenButton.setOnClickListener(v -> presenter.setFullscreen(!fullscreen));
        views.lockButton.setOnClickListener(v -> {
            // Locking hides the seek controls and the fullscreen button together, so fullscreen
            // cannot be toggled while locked.
            locked = !locked;
            int visibility = locked ? View.GONE : View.VISIBLE;
            views.controlsLayout.setVisibility(visibility);
            views.fullscreenButton.setVisibility(visibility);
        });

        views.adView.loadAd(presenter.buildAdRequest());
        nativeAd = new NativeAd(this, "native");
        nativeAd.setAdListener(this);
        nativeAd.loadAd();

        // A missing link extra reaches loadUrl as null.
        presenter.loadUrl(getIntent().getStringExtra(EXTRA_LINK));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mediaSource is assigned only in playUrl. While it is still null, setMediaSource returns
        // without creating a player.
        presenter.setMediaSource(mediaSource);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter receives the current source and player, and either may be null.
        presenter.prepareMedia(mediaSource, player);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.setPlayerError(player);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.hideControls();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Entries carry only a title, so onOptionsItemSelected tells them apart by their title
        // text.
        for (String speed : SPEEDS) {
            menu.add(speed);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Speed choices are dropped while no player exists, because the speed setters call the
        // player directly.
        if (player != null) {
            presenter.setPlaybackSpeed(item.getTitle().toString());
        }
        return true;
    }

    @Override
    public void playUrl(String link) {
        // This only builds the source. Nothing plays until setMediaSource prepares a player with
        // it.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(getIntent().getStringExtra(EXTRA_USER_AGENT));
        mediaSource = new HlsMediaSource.Factory(http).createMediaSource(MediaItem.fromUri(link));
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        if (mediaSource == null) {
            return;
        }
        // The listener is added before prepare so that the first state changes reach the
        // presenter. setPlayWhenReady(true) then starts playback as soon as the stream is ready.
        player = new ExoPlayer.Builder(this).build();
        player.addListener(this);
        views.playerView.setPlayer(player);
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Releases the player; the next start creates a new one.
     */
    @Override
    public void showPlayButton() {
        if (player != null) {
            // The view is detached before release so it no longer holds the released player.
            // Nulling the field turns the guarded button and menu handlers into no-ops.
            views.playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        presenter.setPlaybackState(playbackState);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        presenter.setPlayWhenReady(playWhenReady);
        // Both the play flag and the player's audio session id go to the presenter.
        presenter.setVolumeIcon(playWhenReady, player.getAudioSessionId());
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        presenter.setRepeatMode(repeatMode);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Any playback error only reveals the error layout, and the player is left as it is.
        views.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPauseButton() {
        views.playerView.showController();
    }

    @Override
    public void showUnknownAction() {
        showToast("Unknown action");
    }

    @Override
    public void showMuted() {
        views.subtitleText.setText("Playing");
    }

    @Override
    public void showUnmuted() {
        views.subtitleText.setText("Paused");
    }

    @Override
    public void showRepeatOne() {
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    @Override
    public void showSpeedNormal() {
        player.setPlaybackSpeed(1f);
    }

    @Override
    public void showLoadingIndicator() {
        views.bufferLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        views.bufferLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBannerLoaded() {
        views.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkipForward() {
        views.forwardButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSpeed1x() {
        player.setPlaybackSpeed(1f);
    }

    @Override
    public void showSpeed2x() {
        player.setPlaybackSpeed(2f);
    }

    @Override
    public void showSpeed3x() {
        player.setPlaybackSpeed(3f);
    }

    @Override
    public void setRepeatState(int mode) {
        player.setRepeatMode(mode);
    }

    @Override
    public void setVolumeIconRes(int iconRes) {
        views.subtitleText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    @Override
    public void enableFullscreen() {
        fullscreen = true;
        // Entering fullscreen forces sensor landscape and hides both bars. disableFullscreen
        // reverses each of these steps.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        views.topBar.setVisibility(View.GONE);
        views.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void disableFullscreen() {
        fullscreen = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        views.topBar.setVisibility(View.VISIBLE);
        views.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPosition(long currentPosition) {
        player.seekTo(currentPosition);
    }

    @Override
    public void showNativeAdLoaded() {
        views.nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This screen holds only a native ad, so the banner, interstitial and native banner
        // arguments the presenter accepts are passed as null.
        presenter.onAdError(ad, adError, null, null, nativeAd, null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        presenter.onAdLoaded(ad, null, null, nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        presenter.onAdClicked(ad, null, null, nativeAd);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        presenter.onAdImpression(ad, null, nativeAd, null);
    }
}
