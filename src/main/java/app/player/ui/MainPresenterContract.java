package app.player.ui;

import androidx.appcompat.app.AlertDialog;

import com.appsgallery.player.m3u8.ui.main.MainActivity;

import app.channel.repo.dao.model.Channel;
import app.mvp.view.AdViewContract;

import java.util.List;

/**
 * Presenter contract for the main channel list screen; the view type is bound to ChannelListView so
 * presenters can call list and ad methods on it.
 */
public interface MainPresenterContract<V extends ChannelListView> extends AdViewContract<V> {
    // within model change item data
    void addItem(Channel channel);
    /**
     * The dialog is dismissed by the implementation once the save finishes and the list has been
     * refreshed.
     */
    void updateItem(Channel channel, AlertDialog dialog);
    void addItems(List<Channel> favorites);
    void removeItem(Channel channel);
    // within model read item data
    void loadPlaylist(String link);
    void refreshItems();
    /**
     * key is a Channel.channelId from a long press; the channel comes back through showItem.
     */
    void loadItem(int key);
    /**
     * MainActivity passes the RecyclerView scroll state here, not a View visibility.
     */
    void setFabVisibility(int i);
    /**
     * MainActivity passes the tap-target prompt state and the pId it gave to showAdButtons.
     */
    void showAdControls(MainActivity mainActivity, int i, int id);
    int getColumnCount(MainActivity mainActivity);
    void showFabAds(MainActivity mainActivity);
}
