/*
 * Groups final references to the eighteen views of the player screen. These are an ExoPlayer
 * PlayerView with its surrounding layouts, control buttons, two kinds of loading indicator, two ad
 * views and the title texts. All are set once by the constructor and never reassigned. The class
 * holds no behavior, so every view must already exist when it is built.
 */
package app.ui.views;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.NativeAdLayout;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

public final class PlayerScreenViews {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RelativeLayout controlsLayout;

    @NonNull
    public final DotProgressBar dotLoader;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final ImageButton fullscreenButton;

    /**
     * A NativeAdLayout, a different ad container type from the AdView above, held in its own
     * field.
     */
    @NonNull
    public final NativeAdLayout nativeAdLayout;

    @NonNull
    public final RelativeLayout bufferLayout;

    /**
     * A platform ProgressBar, separate from the DotProgressBar field; each indicator has its own
     * reference.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageButton lockButton;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments bind by position in field order. Seven RelativeLayouts, four ImageButtons and two
     * TextViews share types, so swapping two arguments of the same type still compiles and only
     * shows up as the wrong view at run time.
     */
    public PlayerScreenViews(@NonNull RelativeLayout rootLayout,
                             @NonNull AdView adView,
                             @NonNull RelativeLayout controlsLayout,
                             @NonNull DotProgressBar dotLoader,
                             @NonNull ImageButton rewindButton,
                             @NonNull ImageButton forwardButton,
                             @NonNull RelativeLayout overlayLayout,
                             @NonNull ImageButton fullscreenButton,
                             @NonNull NativeAdLayout nativeAdLayout,
                             @NonNull RelativeLayout bufferLayout,
                             @NonNull ProgressBar progressBar,
                             @NonNull ImageButton lockButton,
                             @NonNull PlayerView playerView,
                             @NonNull RelativeLayout topBar,
                             @NonNull RelativeLayout bottomBar,
                             @NonNull RelativeLayout errorLayout,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.controlsLayout = controlsLayout;
        this.dotLoader = dotLoader;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.overlayLayout = overlayLayout;
        this.fullscreenButton = fullscreenButton;
        this.nativeAdLayout = nativeAdLayout;
        this.bufferLayout = bufferLayout;
        this.progressBar = progressBar;
        this.lockButton = lockButton;
        this.playerView = playerView;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.errorLayout = errorLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
