package app.di.module;

import app.channel.repo.ChannelRepositoryImpl;

import e.f.b.c.d.q.k;

/**
 * Exposes the ChannelRepositoryImpl as the ChannelRepository returned by getPresenter.
 */
public final class PlayerInteractorProvider implements f.a.b_2 {
  public final AppModule module;

  public final h.a.a<ChannelRepositoryImpl> playerInteractorProvider;

  public PlayerInteractorProvider(
          AppModule module, h.a.a<ChannelRepositoryImpl> playerInteractorProvider) {
    this.module = module;
    this.playerInteractorProvider = playerInteractorProvider;
  }

  @Override
  public Object get() {
    AppModule appModule = module;
    // The upstream get runs before the module null check, so its work happens even when the module
    // is null.
    ChannelRepositoryImpl provided = playerInteractorProvider.get();
    if (appModule == null) {
      throw null;
    }
    // the module hands the interactor through unchanged
    k.b(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
