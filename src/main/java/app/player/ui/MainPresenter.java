/*
 * Presents the main channel list. Each data operation runs its ChannelRepository call in an
 * AsyncTask and then, on the UI thread, pushes the outcome to the ChannelListView. Inserts,
 * updates and deletes finish by calling refreshItems, which reloads the whole list. Ad callbacks
 * first delegate to AdController and then switch the view to a fallback ad or a loaded state.
 * Tap-target prompts form a chain: showFabAds starts at the FAB when the repository's hint flag is
 * set, and showAdControls advances from the FAB to the search field, then the spinner, then
 * action_fb, clearing the flag for any id it does not handle.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.appsgallery.player.m3u8.R;
import com.appsgallery.player.m3u8.ui.main.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import app.channel.repo.ChannelRepository;
import app.channel.repo.dao.model.Channel;
import app.mvp.view.AdController;

import e.f.b.c.a.d_2;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import java.util.List;

public class MainPresenter<V extends ChannelListView> extends AdController<V> implements MainPresenterContract<V> {

    /**
     * repository and view come from AdController. A view must be attached before these tasks
     * complete, because their post-execute steps end up calling it.
     */
    public MainPresenter(ChannelRepository r) {
        super(r);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void addItem(Channel channel) {
        AsyncTask<Channel, Void, Integer> task = new AsyncTask<Channel, Void, Integer>() {
            @Override
            protected Integer doInBackground(Channel... channel) {
                // The inserted row id comes back as a long and is narrowed to int. Only the task's
                // completion matters afterwards, since onPostExecute ignores the value and reloads
                // the list.
                return (int) repository.insert(channel[0]);
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                refreshItems();
            }
        };
        task.execute(channel);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void updateItem(final Channel channel, final AlertDialog dialog) {
        AsyncTask<Channel, Void, Integer> task = new AsyncTask<Channel, Void, Integer>() {
            @Override
            protected Integer doInBackground(Channel ... channel) {
                return repository.update(channel[0]);
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                refreshItems();
                // The dialog stays open while the write runs. It is dismissed only after the
                // update has finished and the list reload has been started.
                dialog.dismiss();
            }
        };
        task.execute(channel);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void addItems(final List<Channel> favorites) {
        // A bulk insert does not reload the list. Once the insert finishes, the view is only
        // switched to its loading state.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                repository.insertAll(favorites);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                view.showLoading();
            }
        };
        task.execute();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void removeItem(Channel channel) {
        // The channel is captured by the task instead of being passed through execute, so the task
        // takes no parameters.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                repository.delete(channel);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                refreshItems();
            }
        };
        task.execute();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void loadPlaylist(String s) {
        // The argument is used as a category for getByCategory. The matches go to
        // showSearchResults rather than replacing the main list.
        AsyncTask<String, Void, List<Channel>> task = new AsyncTask<String, Void, List<Channel>>() {
            @Override
            protected List<Channel> doInBackground(String... strings) {
                return repository.getByCategory(strings[0]);
            }

            @Override
            protected void onPostExecute(List<Channel> searchItemList) {
                view.showSearchResults(searchItemList);
            }
        };
        task.execute(s);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void refreshItems() {
        // The task is started with no params and ignores them; it reads every stored channel via
        // getAll and hands the list to showItems.
        AsyncTask<String, Void, List<Channel>> task = new AsyncTask<String, Void, List<Channel>>() {
            @Override
            protected List<Channel> doInBackground(String... strings) {
                return repository.getAll();
            }

            @Override
            protected void onPostExecute(List<Channel> list) {
                view.showItems(list);
            }
        };
        task.execute();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void loadItem(int key) {
        AsyncTask<Integer, Void, Channel> task = new AsyncTask<Integer, Void, Channel>() {
            @Override
            protected Channel doInBackground(Integer... i) {
                return repository.findById(i[0]);
            }

            @Override
            protected void onPostExecute(Channel channel) {
                // The channel returned by findById goes to showItem unchanged, with no check here.
                super.onPostExecute(channel);
                view.showItem(channel);
            }
        };
        task.execute(key);
    }

    @Override
    public d_2 buildAdRequest() {
        return super.buildAdRequest();
    }

    @Override
    public void onAdImpression(Ad ad, InterstitialAd interstitialAd, NativeAd nativeAd, AdView banner) {
        super.onAdImpression(ad, interstitialAd, nativeAd, banner);
    }

    @Override
    public void onAdError(Ad ad, AdError adError, AdView adView, InterstitialAd interstitialAd, NativeAd nativeAd, NativeBannerAd nativeBannerAd) {
        super.onAdError(ad, adError, adView, interstitialAd, nativeAd, nativeBannerAd);
        // Reference equality decides which ad failed. A failed interstitial falls back to the
        // native ad, and a failed native banner falls back to the banner. Any other ad gets only
        // the base handling.
        if (ad == interstitialAd) {
            view.showNativeAd();
        } else if (ad == nativeBannerAd) {
            view.showBannerAd();
        }
    }

    @Override
    public void onAdLoaded(Ad ad, InterstitialAd interstitialAd, AdView banner, NativeAd nativeAd) {
        super.onAdLoaded(ad, interstitialAd, banner, nativeAd);
        // Only a loaded banner updates the view; other loaded ads get only the base handling.
        if (ad == banner) {
            view.showAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad, AdView banner, InterstitialAd interstitialAd, NativeAd nativeAd) {
        super.onAdClicked(ad, banner, interstitialAd, nativeAd);
    }

    @Override
    public void setFabVisibility(int i) {
        // Only 0, the value of View.VISIBLE, shows the FAB. Any other value, such as 4 or 8, hides
        // it with GONE.
        if (i == 0) {
            view.setFabVisibility(View.VISIBLE);
        } else {
            view.setFabVisibility(View.GONE);
        }
    }

    @Override
    public int getColumnCount(MainActivity mainActivity) {
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK gives the size class. Large or xlarge
        // screens get 5 columns, and normal or small screens get 3. For example, a tablet that
        // masks to SCREENLAYOUT_SIZE_LARGE (3) gets 5.
        return (mainActivity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 5 : 3;
    }

    @Override
    public void showFabAds(MainActivity mainActivity) {
        // The first prompt appears only when the repository reports the hint flag as set. It
        // targets the FAB with the search field as the next step, matching the fab case in
        // showAdControls.
        if (repository.isTapHintShown()) {
            view.showAdButtons(mainActivity, R.id.fab, R.id.edit_text_search,
                    mainActivity.getString(R.string.fab_primary),
                    mainActivity.getString(R.string.fab_secondary),
                    new CirclePromptBackground(),
                    new CirclePromptFocal());
        }
    }

    @Override
    public void showAdControls(MainActivity mainActivity, int type, int id) {
        // Only a press inside or outside the focal area is handled; any other state does nothing.
        if (type == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED || type == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
            // Each case shows a prompt on the given id and passes the id that follows, giving the
            // order FAB, search field, spinner, action_fb. action_fb has no case, so it falls to
            // default along with any other id; that clears the hint flag and ends the chain.
            switch (id) {
                case R.id.edit_text_search:
                    view.showAdButtons(mainActivity, id, R.id.spinner,
                            mainActivity.getString(R.string.search_primary),
                            mainActivity.getString(R.string.search_secondary),
                            new RectanglePromptBackground(),
                            new RectanglePromptFocal());
                    break;
                case R.id.spinner:
                    view.showAdButtons(mainActivity, id, R.id.action_fb,
                            mainActivity.getString(R.string.spinner_primary),
                            mainActivity.getString(R.string.spinner_secondary),
                            new RectanglePromptBackground(),
                            new RectanglePromptFocal());
                    break;
                case R.id.fab:
                    view.showAdButtons(mainActivity, id, R.id.edit_text_search,
                            mainActivity.getString(R.string.fab_primary),
                            mainActivity.getString(R.string.fab_secondary),
                            new CirclePromptBackground(),
                            new CirclePromptFocal());
                    break;
                default:
                    repository.setTapHintShown(false);
            }
        }
    }

}
