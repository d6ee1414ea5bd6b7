/*
 * A Dagger factory that builds a new TapHintPreferences on every get. It takes the Context and the
 * preferences name from the two providers at call time.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TapHintPreferencesFactory implements Factory {
    public final Provider<Context> contextProvider;

    public final Provider<String> nameProvider;

    public TapHintPreferencesFactory(Provider<Context> contextProvider,
                                     Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public Object get() {
        return new TapHintPreferences(contextProvider.get(), nameProvider.get());
    }
}
