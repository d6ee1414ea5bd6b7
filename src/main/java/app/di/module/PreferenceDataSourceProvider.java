package app.di.module;

import app.prefs.TapHintPreferences;

import e.f.b.c.d.q.k;

/**
 * Exposes TapHintPreferences as the TapHintStore that ChannelRepositoryFactory takes.
 */
public final class PreferenceDataSourceProvider implements f.a.b_2 {
  public final AppModule module;

  public final h.a.a<TapHintPreferences> preferenceDataSourceProvider;

  public PreferenceDataSourceProvider(
          AppModule module, h.a.a<TapHintPreferences> preferenceDataSourceProvider) {
    this.module = module;
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public Object get() {
    AppModule appModule = module;
    // Read before the module check; a null result fails at k.b with its message.
    TapHintPreferences provided = preferenceDataSourceProvider.get();
    if (appModule == null) {
      throw null;
    }
    // the module hands the preferences through unchanged
    k.b(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
