/*
 * Drives PlayerActivity under Robolectric through its intent extras, lifecycle, buttons, options
 * menu and presenter calls, then checks the player, the views and the requested orientation. Each
 * test builds a fresh activity with open, which passes a link and the name "Alpha". open then
 * settles the main looper and the AsyncTask pool, so work started during setup has finished before
 * any assertion runs. The tests read the activity's player, views and presenter fields directly,
 * so those fields must stay reachable from this package.
 */
package com.appsgallery.player.m3u8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.appsgallery.player.m3u8.ui.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    private static final String LINK = "http://127.0.0.1:9/live/stream.m3u8";

    private static ActivityController<PlayerActivity> open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_LINK, link)
                .putExtra(PlayerActivity.EXTRA_NAME, "Alpha");
        // setup() runs create, start and resume, so the player already exists when open returns,
        // and the lifecycle test relies on that.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Without this, callbacks posted during setup, such as the ad stubs' no-fill errors, would
        // still be queued when the tests assert.
        Settle.all();
        return controller;
    }

    @Test
    public void playsAnHttpLinkAndRefusesAHiddenOne() {
        PlayerActivity activity = open(LINK).get();
        assertNotNull(activity.player);
        assertEquals(LINK, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Alpha", activity.views.titleText.getText().toString());

        PlayerActivity hidden = open("no-scheme-link").get();
        // A link with no scheme is expected to leave player null and show a toast instead of
        // starting playback.
        assertNull(hidden.player);
        assertEquals("Broken url link!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerIsCreatedOnStartAndReleasedOnStop() {
        ActivityController<PlayerActivity> controller = open(LINK);
        assertNotNull(controller.get().player);
        // Stopping must release the player and restarting must build a new one; pause comes before
        // stop because that is the order an activity passes through.
        controller.pause().stop();
        assertNull(controller.get().player);
        controller.start().resume();
        assertNotNull(controller.get().player);
    }

    @Test
    public void rewindAndForwardStepTenSecondsWithinTheStream() {
        PlayerActivity activity = open(LINK).get();
        activity.player.seekTo(25000);
        // Each button moves ten seconds: 25000 minus 10000 gives 15000, and forward adds the ten
        // seconds back to reach 25000.
        activity.views.rewindButton.performClick();
        assertEquals(15000, activity.player.getCurrentPosition());
        activity.views.forwardButton.performClick();
        assertEquals(25000, activity.player.getCurrentPosition());
        activity.player.seekTo(9000);
        // From 9000 a rewind would reach -1000, before the stream start, so the position is
        // expected to stay at 9000 rather than clamp to zero.
        activity.views.rewindButton.performClick();
        assertEquals(9000, activity.player.getCurrentPosition());
        activity.presenter.seekBy(50000, 55000);
        assertEquals(9000, activity.player.getCurrentPosition());
    }

    @Test
    public void fullscreenButtonTurnsFullscreenOnAndOff() {
        PlayerActivity activity = open(LINK).get();
        activity.views.fullscreenButton.performClick();
        assertEquals(View.GONE, activity.views.topBar.getVisibility());
        assertEquals(View.GONE, activity.views.bottomBar.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(activity.views.fullscreenButton.isShown());
        activity.views.fullscreenButton.performClick();
        assertEquals(View.VISIBLE, activity.views.topBar.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    private static int volumeIcon(PlayerActivity activity) {
        // getCompoundDrawables()[0] is the start-side drawable; its shadow's resource id lets the
        // test compare which icon was set rather than drawable objects.
        Drawable icon = activity.views.subtitleText.getCompoundDrawables()[0];
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void volumeIconShowsPausedSilentOrSounding() {
        PlayerActivity activity = open(LINK).get();
        activity.presenter.setVolumeIcon(false, 7);
        assertEquals(R.drawable.ic_stat_volume_off, volumeIcon(activity));
        activity.presenter.setVolumeIcon(true, 0);
        assertEquals(R.drawable.ic_stat_volume_mute, volumeIcon(activity));
        activity.presenter.setVolumeIcon(true, 7);
        assertEquals(R.drawable.ic_stat_volume_up, volumeIcon(activity));
    }

    @Test
    public void speedMenuSetsThePlaybackSpeed() {
        PlayerActivity activity = open(LINK).get();
        activity.onOptionsItemSelected(new RoboMenuItem().setTitle("2X"));
        assertEquals(2f, activity.player.getPlaybackParameters().speed, 0f);
        activity.onOptionsItemSelected(new RoboMenuItem().setTitle("1X"));
        assertEquals(1f, activity.player.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void failedNativeAdShowsTheBanner() {
        // The native ad stub reports no fill through a posted callback, and Settle.all in open has
        // run it, so the layout has already swapped to the banner here.
        PlayerActivity activity = open(LINK).get();
        assertEquals(View.VISIBLE, activity.views.adView.getVisibility());
        assertEquals(View.GONE, activity.views.nativeAdLayout.getVisibility());
    }
}
