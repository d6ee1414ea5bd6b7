/*
 * Passes the memoized ChannelRepositoryImpl through as the component's ChannelRepository, checking
 * the module and the result for null.
 */
package app.di.module;

import app.channel.repo.ChannelRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerInteractorProvider implements Factory {
  public final AppModule module;

  public final Provider<ChannelRepositoryImpl> playerInteractorProvider;

  public PlayerInteractorProvider(
          AppModule module, Provider<ChannelRepositoryImpl> playerInteractorProvider) {
    this.module = module;
    this.playerInteractorProvider = playerInteractorProvider;
  }

  @Override
  public Object get() {
    AppModule appModule = module;
    // Fetched before the module check, so with a null module the repository is still built before
    // the NullPointerException.
    ChannelRepositoryImpl provided = playerInteractorProvider.get();
    if (appModule == null) {
      throw null;
    }
    // the module hands the interactor through unchanged
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
