/*
 * Runs the channel list screen. It builds its views, attaches a MainPresenter built from the
 * shared component, and forwards user actions and ad callbacks to that presenter, which redraws
 * through the ChannelListView methods. Every list load builds a fresh ItemAdapter, so search
 * always filters the latest data. Adding and editing share one dialog. A long press asks the
 * presenter to load the channel by id, and showItem then opens the edit dialog with it. Each ad
 * listener method passes all current ad objects to the presenter, which decides what to load after
 * a success or failure.
 */
package com.appsgallery.player.m3u8.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsgallery.player.m3u8.R;
import com.appsgallery.player.m3u8.ui.player.PlayerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import adapter.ItemAdapter;
import app.channel.repo.dao.model.Channel;
import app.di.component.ComponentHolder;
import app.mvp.view.BaseActivity;
import app.player.ui.BannerAdListener;
import app.player.ui.ChannelListView;
import app.player.ui.MainPresenter;
import app.ui.views.MainScreenViews;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptFocal;

import java.util.List;

/**
 * The main screen: the channels in a grid, with search, categories, adding, editing and the tap hints.
 */
public class MainActivity extends BaseActivity implements ChannelListView, ItemAdapter.ItemListener, InterstitialAdListener, NativeAdListener {

    public MainScreenViews views;
    public MainPresenter<MainActivity> presenter;
    public ItemAdapter adapter;
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public NativeAd nativeAd;
    public AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        views = new MainScreenViews(findViewById(R.id.root_layout), findViewById(R.id.adView),
                findViewById(R.id.content_layout), findViewById(R.id.loading_layout),
                findViewById(R.id.edit_text_search), findViewById(R.id.fab), findViewById(R.id.category_layout),
                findViewById(R.id.bottom_layout), findViewById(R.id.empty_layout), findViewById(R.id.recycler_view),
                findViewById(R.id.spinner), findViewById(R.id.status_text));
        // The base class's component field is cast to ComponentHolder to reach the shared
        // component. attachView comes before any listener is set, so early callbacks such as the
        // spinner's first selection already have a view to answer.
        presenter = new MainPresenter<>(((ComponentHolder) component).component.getPresenter());
        presenter.attachView(this);

        // A null channel opens the dialog in add mode.
        views.addButton.setOnClickListener(v -> showDialog(null));
        views.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until the first showItems, so typing before the list arrives
                // is ignored instead of throwing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        views.categorySpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.categories,
                android.R.layout.simple_spinner_dropdown_item));
        views.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 of R.array.categories stands for all channels and reloads everything.
                // Any other entry's text is passed to the presenter as the category to load.
                if (position == 0) {
                    presenter.refreshItems();
                } else {
                    presenter.loadPlaylist(parent.getItemAtPosition(position).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        views.channelList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The raw scroll state goes to the presenter, which answers through
                // setFabVisibility. MainScreenTest sees the button hidden while scrolling and
                // shown again once scrolling stops.
                presenter.setFabVisibility(newState);
            }
        });

        views.adView.setAdListener(new BannerAdListener(this));
        views.adView.loadAd(presenter.buildAdRequest());
        // The interstitial and the native banner start loading now. Their success or failure
        // arrives in the listener methods at the end of the class.
        interstitialAd = new InterstitialAd(this, "interstitial");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
        nativeBannerAd = new NativeBannerAd(this, "native_banner");
        nativeBannerAd.setAdListener(this);
        nativeBannerAd.loadAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start brings the list up to date when the screen comes back into
        // view.
        presenter.refreshItems();
        presenter.showFabAds(this);
    }

    /**
     * The add dialog for a null channel, else the edit dialog filled with it, with save and remove.
     */
    public AlertDialog showDialog(Channel existing) {
        // Inflated with a null parent because the dialog supplies its own. The three fields are
        // read later by the save click.
        View form = getLayoutInflater().inflate(R.layout.dialog_channel, null);
        EditText name = form.findViewById(R.id.dialog_name);
        EditText link = form.findViewById(R.id.dialog_link);
        EditText category = form.findViewById(R.id.dialog_category);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(existing == null ? R.string.add_channel : R.string.edit_channel)
                .setView(form)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(R.string.cancel, null);
        if (existing != null) {
            name.setText(existing.name);
            link.setText(existing.url);
            category.setText(existing.category);
            // Remove exists only in edit mode. Like any builder button it closes the dialog, then
            // asks the presenter to delete the channel.
            builder.setNeutralButton(R.string.remove, (d, which) -> presenter.removeItem(existing));
        }
        AlertDialog dialog = builder.show();
        // getButton only returns the button after show, so this wiring must come after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String nameText = name.getText().toString().trim();
            String linkText = link.getText().toString().trim();
            // Name and link are trimmed before the check, so whitespace-only input counts as
            // empty. Category may be left empty.
            if (nameText.isEmpty()) {
                showErrorToast(R.string.error_empty_name);
            } else if (linkText.isEmpty()) {
                showErrorToast(R.string.error_empty_link);
            } else {
                // Edit mode changes the passed channel in place, so its channelId and other fields
                // stay for the update.
                Channel channel = existing == null ? new Channel() : existing;
                channel.name = nameText;
                channel.url = linkText;
                channel.category = category.getText().toString().trim();
                if (existing == null) {
                    presenter.addItem(channel);
                    // Only add dismisses here. An edit passes the dialog to the presenter, and
                    // MainScreenTest sees it closed after the save.
                    dialog.dismiss();
                } else {
                    presenter.updateItem(channel, dialog);
                }
            }
        });
        return dialog;
    }

    @Override
    public void setFabVisibility(int visibility) {
        views.addButton.setVisibility(visibility);
    }

    @Override
    public void showAdButtons(Activity activity, int vId, int pId, String text, String description, PromptBackground buttonStyle, PromptFocal buttonIcon) {
        // The hint id pId rides along on every prompt state change, and the presenter decides from
        // the state whether to act. In MainScreenTest, states 2 and 5 do nothing while 8 does.
        new MaterialTapTargetPrompt.Builder(activity)
                .setTarget(vId)
                .setPrimaryText(text)
                .setSecondaryText(description)
                .setPromptBackground(buttonStyle)
                .setPromptFocal(buttonIcon)
                .setPromptStateChangeListener((prompt, state) -> presenter.showAdControls(this, state, pId))
                .show();
    }

    @Override
    public void showSearchResults(List<Channel> channels) {
        showItems(channels);
    }

    @Override
    public void showItems(List<Channel> channels) {
        // A null or empty list shows the empty layout in place of the grid. The adapter is rebuilt
        // either way, so search works on the new data.
        views.loadingLayout.setVisibility(View.GONE);
        boolean empty = channels == null || channels.isEmpty();
        views.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        views.channelList.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter = new ItemAdapter(this, channels, this);
        // The column count comes from the presenter by screen size: 3 on a normal screen and 5 on
        // xlarge in MainScreenTest.
        views.channelList.setLayoutManager(new GridLayoutManager(this, presenter.getColumnCount(this)));
        views.channelList.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        views.loadingLayout.setVisibility(View.VISIBLE);
        // Showing the loading layout also starts a reload, and its result in showItems hides the
        // layout again.
        presenter.refreshItems();
    }

    @Override
    public void showItem(Channel channel) {
        // A null channel, for example one loaded by an id that has no row, opens nothing.
        if (channel != null) {
            showDialog(channel);
        }
    }

    @Override
    public void onItemClick(String url, String userAgent, String icon, String playerType, String name) {
        // PlayerActivity reads these three extras. The icon and playerType arguments are not sent.
        startActivity(new Intent(this, PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_LINK, url)
                .putExtra(PlayerActivity.EXTRA_NAME, name)
                .putExtra(PlayerActivity.EXTRA_USER_AGENT, userAgent));
    }

    @Override
    public void onItemLongClick(int channelId) {
        presenter.loadItem(channelId);
    }

    /**
     * Called by the banner's listener once the banner has loaded.
     */
    public void handleAdCallback() {
        views.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAdLoaded() {
        views.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNativeAd() {
        nativeAd = new NativeAd(this, "native");
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void showBannerAd() {
        // Each call adds a new banner view to the bottom layout. That layout stays hidden until
        // showAdLoaded.
        bannerAdView = new AdView(this, "banner");
        views.bottomLayout.addView(bannerAdView);
        bannerAdView.setAdListener(this);
        bannerAdView.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The presenter gets every current ad object so it can tell which one failed and what to
        // load next. In MainScreenTest a failed interstitial leads to a native ad, and a failed
        // native banner leads to a banner.
        presenter.onAdError(ad, adError, bannerAdView, interstitialAd, nativeAd, nativeBannerAd);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        presenter.onAdLoaded(ad, interstitialAd, bannerAdView, nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        presenter.onAdClicked(ad, bannerAdView, interstitialAd, nativeAd);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        presenter.onAdImpression(ad, interstitialAd, nativeAd, bannerAdView);
    }
}
