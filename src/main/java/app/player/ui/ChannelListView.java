/*
 * Declares the screen updates the main-list presenter drives: the full channel list, search
 * results, a single channel, the loading state, ad states, FAB visibility and tap-target prompts.
 * MainPresenter calls these once its background tasks finish.
 */
package app.player.ui;

import android.app.Activity;

import app.channel.repo.dao.model.Channel;
import app.mvp.view.MessageView;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptFocal;

import java.util.List;

public interface ChannelListView extends MessageView {
    void setFabVisibility(int visibility);
    /**
     * MainPresenter passes the id of the view to highlight first, then the id of the view that
     * follows it in the prompt sequence.
     */
    void showAdButtons(Activity activity, int vId, int pId, String text, String description, PromptBackground buttonStyle, PromptFocal buttonIcon);
    void showSearchResults(List<Channel> channels);
    void showAdLoaded();
    void showNativeAd();
    void showBannerAd();
    void showLoading();
    void showItems(List<Channel> channels);
    void showItem(Channel channel);
}
