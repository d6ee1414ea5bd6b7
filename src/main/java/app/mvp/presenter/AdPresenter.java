/*
 * Reuses all AdController callbacks, adding only a view cast.
 */
package app.mvp.presenter;

import app.channel.repo.ChannelRepository;
import app.mvp.view.AdController;
import app.mvp.view.MessageView;

public class AdPresenter<V extends AdMessageView> extends AdController implements AdPresenterContract {


    /**
     * AdController is extended raw, so this parameter erases to MessageView and the cast to V is
     * unchecked.
     */
    @Override
    public void attachView(MessageView view) {
        this.view = (V) view;
    }

    public AdPresenter(ChannelRepository presenter) {
        super(presenter);
    }
}
