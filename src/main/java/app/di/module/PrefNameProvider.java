package app.di.module;

import e.f.b.c.d.q.k;

/**
 * Supplies the preferences name passed to TapHintPreferencesFactory.
 */
public final class PrefNameProvider implements f.a.b_2 {
  public final AppModule module;

  public PrefNameProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The module is unused apart from this non-null check.
    if (module == null) {
      throw null;
    }
    k.b("livetv_pref", "Cannot return null from a non-@Nullable @Provides method");
    return "livetv_pref";
  }
}
