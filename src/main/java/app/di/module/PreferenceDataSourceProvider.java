package app.di.module;

import app.prefs.TapHintPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes TapHintPreferences as the TapHintStore that ChannelRepositoryFactory takes.
 */
public final class PreferenceDataSourceProvider implements Factory {
  public final AppModule module;

  public final Provider<TapHintPreferences> preferenceDataSourceProvider;

  public PreferenceDataSourceProvider(
          AppModule module, Provider<TapHintPreferences> preferenceDataSourceProvider) {
    this.module = module;
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public Object get() {
    AppModule appModule = module;
    // Read before the module check; a null result fails at Preconditions.checkNotNull with its message.
    TapHintPreferences provided = preferenceDataSourceProvider.get();
    if (appModule == null) {
      throw null;
    }
    // the module hands the preferences through unchanged
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
