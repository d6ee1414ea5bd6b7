package app.player.ui;

import android.app.Activity;

import e.app.player.core.data.db.model.Channel;
import app.mvp.view.MessageView;

import i.a.a.a.p.b_2;
import i.a.a.a.p.c_2;

import java.util.List;

/**
 * Screen-side contract: presenters push channel lists, search results and ad state through these
 * calls.
 */
public interface AdListView extends MessageView {
    void setFabVisibility(int visibility);
    /**
     * vId is the view the ad buttons attach to and pId is the view passed alongside it;
     * buttonStyle and buttonIcon are supplied by the caller.
     */
    void showAdButtons(Activity activity, int vId, int pId, String text, String description, b_2 buttonStyle, c_2 buttonIcon);
    void showSearchResults(List<Channel> channels);
    void showAdLoaded();
    void showNativeAd();
    void showBannerAd();
    void showLoading();
    void showItems(List<Channel> channels);
    void showItem(Channel channel);
}
