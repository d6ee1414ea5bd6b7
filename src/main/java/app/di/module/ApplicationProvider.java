/*
 * Supplies the module's Application as the graph's Context, rereading the field on each get; a
 * null field fails with a NullPointerException carrying the message below.
 */
package app.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory {
  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Application provided = module.application;
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
