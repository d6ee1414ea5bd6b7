/*
 * Implements ChannelRepository by forwarding channel reads and writes to a ChannelDao and the
 * tap-hint flag to a TapHintStore, adding no logic of its own. Both are supplied through the
 * constructor, while the Context argument is accepted but not stored.
 */
package app.channel.repo;

import android.content.Context;

import app.channel.repo.dao.ChannelDao;
import app.channel.repo.dao.model.Channel;
import app.prefs.TapHintStore;

import java.util.List;

public class ChannelRepositoryImpl implements ChannelRepository {

    public final ChannelDao dao;
    public final TapHintStore settings;

    public ChannelRepositoryImpl(Context context, ChannelDao dao, TapHintStore settings) {
        this.dao = dao;
        this.settings = settings;
    }

    @Override
    public void setTapHintShown(boolean shown) {
        // Writes straight through with no cached copy here, so isTapHintShown always reads the
        // store again.
        settings.setTapHintShown(shown);

    }

    @Override
    public boolean isTapHintShown() {
        return settings.isTapHintShown();
    }

    // delegate other methods
    @Override
    public List<Channel> getAll() {
        return dao.getAll();
    }

    @Override
    public List<Channel> getByCategory(String category) {
        return dao.getByCategory(category);
    }

    @Override
    public Channel findById(int id) {
        return dao.findById(id);
    }

    @Override
    public long insert(Channel channel) {
        return dao.insert(channel);
    }

    @Override
    public void insertAll(List<Channel> channels) {
        dao.insertAll(channels);
    }

    @Override
    public int update(Channel channel) {
        // Passes on the DAO's affected-row count, so a result of 0 means no stored channel
        // matched.
        return dao.update(channel);
    }

    @Override
    public int delete(Channel channel) {
        return dao.delete(channel);
    }
}
