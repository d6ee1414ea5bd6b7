package app.prefs;

import android.content.Context;

/**
 * Builds a new TapHintPreferences on every get(); the providers are resolved at that moment, not
 * at construction.
 */
public final class TapHintPreferencesFactory implements f.a.b_2 {
    public final h.a.a<Context> contextProvider;

    public final h.a.a<String> nameProvider;

    public TapHintPreferencesFactory(h.a.a<Context> contextProvider,
                                     h.a.a<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public Object get() {
        return new TapHintPreferences(contextProvider.get(), nameProvider.get());
    }
}
