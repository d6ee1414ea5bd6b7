/*
 * Builds a ChannelRepositoryImpl on demand by pulling a Context, a ChannelDao and a TapHintStore
 * from three injected providers. The providers are kept from construction, and every get() call
 * asks each one again, so whether instances are shared depends on those providers.
 */
package app.channel.repo;

import android.content.Context;

import app.channel.repo.dao.ChannelDao;
import app.prefs.TapHintStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepositoryFactory implements Factory {
    public final Provider<ChannelDao> daoProvider;
    public final Provider<Context> contextProvider;
    public final Provider<TapHintStore> settingsProvider;

    /**
     * Parameter order (context, dao, settings) differs from field order, so callers must pass
     * providers in this order.
     */
    public ChannelRepositoryFactory(Provider<Context> contextProvider,
                                     Provider<ChannelDao> daoProvider,
                                     Provider<TapHintStore> settingsProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        return new ChannelRepositoryImpl(
                contextProvider.get(),
                daoProvider.get(),
                settingsProvider.get()
        );
    }
}
