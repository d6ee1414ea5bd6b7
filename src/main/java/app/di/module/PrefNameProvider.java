/*
 * Supplies the fixed preferences name that TapHintPreferencesFactory receives with the application
 * context.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefNameProvider implements Factory {
  public final AppModule module;

  public PrefNameProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    // A non-null literal always passes; only a null module makes get fail.
    Preconditions.checkNotNull("livetv_pref", "Cannot return null from a non-@Nullable @Provides method");
    return "livetv_pref";
  }
}
