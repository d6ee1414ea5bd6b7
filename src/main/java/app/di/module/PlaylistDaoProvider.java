package app.di.module;

import app.channel.repo.dao.RoomChannelDao;

import e.f.b.c.d.q.k;

/**
 * Turns the RoomChannelDao into the ChannelDao the repository factory consumes.
 */
public final class PlaylistDaoProvider implements f.a.b_2 {
  public final AppModule module;

  public final h.a.a<RoomChannelDao> playlistDaoProvider;

  public PlaylistDaoProvider(
          AppModule module, h.a.a<RoomChannelDao> playlistDaoProvider) {
    this.module = module;
    this.playlistDaoProvider = playlistDaoProvider;
  }

  @Override
  public Object get() {
    AppModule appModule = module;
    // Fetched first; a null module still throws afterwards, before the result is returned.
    RoomChannelDao provided = playlistDaoProvider.get();
    if (appModule == null) {
      throw null;
    }
    // the module hands the dao through unchanged
    k.b(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
