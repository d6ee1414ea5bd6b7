package app.di.module;

import android.app.Application;

import e.f.b.c.d.q.k;

/**
 * Supplies the AppModule's application as the context.
 */
public final class ApplicationProvider implements f.a.b_2 {
  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Application provided = module.application;
    // Fails if module.application is null; get never returns null.
    k.b(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
