/*
 * Combines channel storage operations and the tap-hint flag into one interface.
 */
package app.channel.repo;

import app.channel.repo.dao.ChannelDao;
import app.prefs.TapHintStore;

public interface ChannelRepository extends ChannelDao, TapHintStore {

}
