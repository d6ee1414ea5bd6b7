/*
 * Drives MainActivity under Robolectric against the real repository. It covers the list and empty
 * state, the add and edit dialog, search, categories, opening the player, the tap-hint chain, the
 * add button during scrolling, the ad fallbacks, and the presenter's column and hint rules, then
 * tests ItemFilter on its own. Tests store rows through Settle.offMain, launch the activity, and
 * call Settle.all after actions before asserting on the screen.
 */
package com.appsgallery.player.m3u8;

import static com.appsgallery.player.m3u8.DataTest.channel;
import static com.appsgallery.player.m3u8.Settle.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appsgallery.player.m3u8.ui.main.MainActivity;
import com.appsgallery.player.m3u8.ui.player.PlayerActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapter.ItemAdapter;
import adapter.ItemFilter;
import app.channel.repo.ChannelRepository;
import app.channel.repo.dao.model.Channel;
import app.player.ui.MainPresenter;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ChannelRepository repository;

    @Before
    public void setUp() {
        repository = ((M3U8PlayerApp) RuntimeEnvironment.getApplication()).getComponent().getPresenter();
        // Every test starts with hints off so no prompt covers the views. The hint tests switch
        // them back on.
        repository.setTapHintShown(false);
    }

    private void store(Channel... channels) throws Exception {
        offMain(() -> {
            repository.insertAll(Arrays.asList(channels));
            return null;
        });
    }

    private MainActivity launch() {
        // setup runs create, start and resume, so onStart has already asked for a refresh.
        // Settle.all is called before anything on the list is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.all();
        return activity;
    }

    private static View card(MainActivity activity, int position) {
        // Works only for positions whose view holder is bound, such as the first visible cards of
        // the grid.
        return activity.views.channelList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardView);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void fill(AlertDialog dialog, String name, String link, String category) {
        ((EditText) dialog.findViewById(R.id.dialog_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.dialog_link)).setText(link);
        ((EditText) dialog.findViewById(R.id.dialog_category)).setText(category);
    }

    @Test
    public void listShowsStoredChannelsInAGridOrTheEmptyState() throws Exception {
        // With no rows stored, the empty layout shows and the loading layout is hidden.
        MainActivity empty = launch();
        assertEquals(View.VISIBLE, empty.views.emptyLayout.getVisibility());
        assertEquals(View.GONE, empty.views.loadingLayout.getVisibility());

        store(channel("Alpha", "News"), channel("Beta", "Sports"));
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.views.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.views.loadingLayout.getVisibility());
        assertEquals(2, activity.views.channelList.getAdapter().getItemCount());
        // Three columns is what the presenter gives for the default screen size.
        assertEquals(3, ((GridLayoutManager) activity.views.channelList.getLayoutManager()).getSpanCount());
        assertEquals("Alpha", ((TextView) card(activity, 0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void addButtonStoresTheChannelAndTheListShowsIt() throws Exception {
        MainActivity activity = launch();
        activity.views.addButton.performClick();
        AlertDialog dialog = dialog();
        fill(dialog, "Alpha", "", "News");
        // With an empty link the click keeps the dialog open and shows an error toast, because the
        // save listener sits on the button itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        View toast = ShadowToast.getLatestToast().getView();
        // The message is read from the toast's own view through R.id.textView1.
        assertEquals(activity.getString(R.string.error_empty_link), ((TextView) toast.findViewById(R.id.textView1)).getText().toString());

        fill(dialog, "Alpha", "http://127.0.0.1/a.m3u8", "News");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The saved channel reaches the list only after settling, through the presenter's reload.
        Settle.all();
        assertFalse(dialog.isShowing());
        List<Channel> stored = offMain(repository::getAll);
        assertEquals(1, stored.size());
        assertEquals("http://127.0.0.1/a.m3u8", stored.get(0).url);
        assertEquals("News", stored.get(0).category);
        assertEquals(1, activity.views.channelList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.views.emptyLayout.getVisibility());
    }

    @Test
    public void longPressEditsThenRemovesTheChannel() throws Exception {
        store(channel("Alpha", "News"));
        MainActivity activity = launch();
        // A long press loads the channel by id through the presenter before any dialog exists,
        // hence the settle before dialog().
        card(activity, 0).performLongClick();
        Settle.all();
        AlertDialog dialog = dialog();
        assertEquals("Alpha", ((EditText) dialog.findViewById(R.id.dialog_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_name)).setText("Alpha HD");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Settle.all();
        assertFalse(dialog.isShowing());
        assertEquals("Alpha HD", offMain(repository::getAll).get(0).name);
        assertEquals("Alpha HD", ((TextView) card(activity, 0).findViewById(R.id.txtName)).getText().toString());

        card(activity, 0).performLongClick();
        Settle.all();
        // The neutral button is Remove, which exists only in edit mode.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Settle.all();
        assertTrue(offMain(repository::getAll).isEmpty());
        assertEquals(View.VISIBLE, activity.views.emptyLayout.getVisibility());
    }

    @Test
    public void searchTextFiltersTheList() throws Exception {
        store(channel("Alpha News", "News"), channel("Beta", "Sports"), channel("news 24", "News"));
        MainActivity activity = launch();
        // NEWS matches both Alpha News and news 24, so matching ignores case. Clearing the text
        // brings all three back.
        activity.views.searchInput.setText("NEWS");
        Settle.all();
        assertEquals(2, activity.views.channelList.getAdapter().getItemCount());
        activity.views.searchInput.setText("");
        Settle.all();
        assertEquals(3, activity.views.channelList.getAdapter().getItemCount());
    }

    @Test
    public void categorySpinnerShowsThatCategoryAndAllShowsEveryChannel() throws Exception {
        store(channel("Alpha", "News"), channel("Beta", "Sports"), channel("Gamma", "News"));
        MainActivity activity = launch();
        List<String> categories = Arrays.asList(activity.getResources().getStringArray(R.array.categories));
        // The position is looked up in the same array the spinner uses, so the test keeps working
        // if the array order changes.
        activity.views.categorySpinner.setSelection(categories.indexOf("Sports"));
        Settle.all();
        ItemAdapter adapter = (ItemAdapter) activity.views.channelList.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Beta", adapter.visibleItems.get(0).name);
        // Position 0 reloads every channel.
        activity.views.categorySpinner.setSelection(0);
        Settle.all();
        assertEquals(3, activity.views.channelList.getAdapter().getItemCount());
    }

    @Test
    public void tapOnACardOpensThePlayerWithItsLinkAndName() throws Exception {
        store(channel("Alpha", "News"));
        MainActivity activity = launch();
        card(activity, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // The link and name extras match the stored channel. The user-agent extra is not checked.
        assertEquals("http://127.0.0.1/Alpha.m3u8", started.getStringExtra(PlayerActivity.EXTRA_LINK));
        assertEquals("Alpha", started.getStringExtra(PlayerActivity.EXTRA_NAME));
    }

    /**
     * Scans the decor view's direct children for a class name ending in PromptView. The last match
     * wins, and null means no prompt is showing.
     */
    private static View prompt(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View found = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getClass().getName().endsWith("PromptView")) {
                found = decor.getChildAt(i);
            }
        }
        return found;
    }

    private static int promptTarget(View prompt) throws Exception {
        // The target view is read from a private field by reflection to learn which view the
        // prompt points at.
        Field options = prompt.getClass().getDeclaredField("mPromptOptions");
        options.setAccessible(true);
        return ((PromptOptions<?>) options.get(prompt)).getTargetView().getId();
    }

    private static void press(View prompt) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) is the press. Settle.all then lets the next hint appear.
        prompt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Settle.all();
    }

    @Test
    public void tapHintsLeadFromTheAddButtonToSearchToCategoriesThenStop() throws Exception {
        // With hints on, the chain runs from the add button to search to the category spinner. The
        // flag stays set until the last hint is pressed and then reads false, so a new launch
        // shows no prompt.
        repository.setTapHintShown(true);
        MainActivity activity = launch();
        View fabHint = prompt(activity);
        assertEquals(R.id.fab, promptTarget(fabHint));
        press(fabHint);
        View searchHint = prompt(activity);
        assertEquals(R.id.edit_text_search, promptTarget(searchHint));
        press(searchHint);
        View spinnerHint = prompt(activity);
        assertEquals(R.id.spinner, promptTarget(spinnerHint));
        assertTrue(repository.isTapHintShown());
        press(spinnerHint);
        assertFalse(repository.isTapHintShown());

        assertNull(prompt(launch()));
    }

    @Test
    public void addButtonHidesWhileTheListScrolls() throws Exception {
        Channel[] many = new Channel[30];
        for (int i = 0; i < many.length; i++) {
            many[i] = channel("Channel " + i, "News");
        }
        store(many);
        MainActivity activity = launch();
        // smoothScrollBy leaves the list scrolling, and the button is hidden while it moves.
        // stopScroll returns the list to idle and the button shows again.
        activity.views.channelList.smoothScrollBy(0, 500);
        assertEquals(View.GONE, activity.views.addButton.getVisibility());
        activity.views.channelList.stopScroll();
        assertEquals(View.VISIBLE, activity.views.addButton.getVisibility());
    }

    @Test
    public void failedAdsFallBackToTheNextKind() {
        MainActivity activity = launch();
        // Under the test runner these ads fail to load, and the activity answers with a native ad
        // and a banner. The bottom layout still stays hidden.
        assertNotNull("a failed interstitial loads a native ad", activity.nativeAd);
        assertEquals("a failed native banner loads a banner", activity.bannerAdView, activity.views.bottomLayout.getChildAt(0));
        assertEquals(View.GONE, activity.views.bottomLayout.getVisibility());
    }

    @Test
    public void presenterRules() throws Exception {
        MainActivity activity = launch();
        MainPresenter<MainActivity> presenter = activity.presenter;
        // Screen-size qualifiers change the column count: 5 on xlarge, 3 on normal.
        RuntimeEnvironment.setQualifiers("+xlarge");
        assertEquals(5, presenter.getColumnCount(activity));
        RuntimeEnvironment.setQualifiers("+normal");
        assertEquals(3, presenter.getColumnCount(activity));

        repository.setTapHintShown(true);
        // States 2 and 5 leave the flag set. State 8 with this hint id clears it.
        presenter.showAdControls(activity, 2, R.id.action_fb);
        presenter.showAdControls(activity, 5, R.id.action_fb);
        assertTrue("only states 3 and 8 act", repository.isTapHintShown());
        presenter.showAdControls(activity, 8, R.id.action_fb);
        assertFalse("an unknown hint id stores the flag", repository.isTapHintShown());
    }

    @Test
    public void filterMatchesSubstringsIgnoringCaseAndEmptyTextGivesAll() {
        List<Channel> all = new ArrayList<>(Arrays.asList(channel("Alpha News", "News"), channel("Beta", "Sports")));
        ItemAdapter adapter = new ItemAdapter(RuntimeEnvironment.getApplication(), all, null);
        ItemFilter filter = new ItemFilter(adapter);
        // performFiltering alone must not touch the adapter. Only publishResults changes
        // visibleItems.
        filter.performFiltering("a n");
        assertEquals("filtering, which runs on a worker, leaves the shown list alone", 2, adapter.getItemCount());
        // "a n" matches only inside Alpha News, so one item remains. "ET" then matches Beta
        // regardless of case.
        filter.publishResults("a n", filter.performFiltering("a n"));
        assertEquals(1, adapter.visibleItems.size());
        filter.publishResults("ET", filter.performFiltering("ET"));
        assertEquals("Beta", adapter.visibleItems.get(0).name);
        // Empty text gives back the whole list in its original order.
        filter.publishResults("", filter.performFiltering(""));
        assertEquals(all, adapter.visibleItems);
    }
}
