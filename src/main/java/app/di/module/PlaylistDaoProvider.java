/*
 * Exposes the RoomChannelDao from ChannelDaoFactory as the ChannelDao the repository chain
 * receives, adding only null checks.
 */
package app.di.module;

import app.channel.repo.dao.RoomChannelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistDaoProvider implements Factory {
  public final AppModule module;

  public final Provider<RoomChannelDao> playlistDaoProvider;

  public PlaylistDaoProvider(
          AppModule module, Provider<RoomChannelDao> playlistDaoProvider) {
    this.module = module;
    this.playlistDaoProvider = playlistDaoProvider;
  }

  @Override
  public Object get() {
    AppModule appModule = module;
    // Fetched before the module check, so a null module still causes the dao to be created first.
    RoomChannelDao provided = playlistDaoProvider.get();
    if (appModule == null) {
      throw null;
    }
    // the module hands the dao through unchanged
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
