/*
 * Hand-wired graph that turns one AppModule into a ChannelRepository. The builder requires the
 * module, the constructor runs initialize once, and initialize links each provider to ones made
 * before it, from the application context through the channel dao and tap-hint preferences to the
 * repository. Nothing is built up front: the first getPresenter call pulls the chain, and memoized
 * providers return the same objects afterwards.
 */
package app.di.component;

import android.content.Context;

import com.appsgallery.player.m3u8.M3U8PlayerApp;

import app.channel.repo.ChannelRepository;
import app.channel.repo.ChannelRepositoryFactory;
import app.channel.repo.ChannelRepositoryImpl;
import app.channel.repo.dao.ChannelDao;
import app.channel.repo.dao.ChannelDaoFactory;
import app.channel.repo.dao.RoomChannelDao;
import app.di.module.AppModule;
import app.di.module.ApplicationProvider;
import app.di.module.PlayerInteractorProvider;
import app.di.module.PlaylistDaoProvider;
import app.di.module.PrefNameProvider;
import app.di.module.PreferenceDataSourceProvider;
import app.prefs.TapHintPreferences;
import app.prefs.TapHintPreferencesFactory;
import app.prefs.TapHintStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerComponentImpl implements PlayerComponent {
    public Provider<Context> appContext;

    public Provider<RoomChannelDao> playlistDao;

    public Provider<ChannelDao> playlistRepository;

    public Provider<String> prefName;

    public Provider<TapHintPreferences> preferenceDataSource;

    public Provider<TapHintStore> settingsRepository;

    public Provider<ChannelRepositoryImpl> playerInteractor;

    public Provider<ChannelRepository> presenterProvider;

    private PlayerComponentImpl(AppModule module) {
        initialize(module);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Raw Factory instances go into typed Provider fields, hence the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule module) {

        // Order matters: each provider captures fields assigned above it, so moving a line upward
        // would capture null and fail on the first get.
        this.appContext = new ApplicationProvider(module);

        // Wrapped by DoubleCheck.provider like every provider here except appContext and prefName.
        this.playlistDao = DoubleCheck.provider(new ChannelDaoFactory(appContext));

        this.playlistRepository =
                DoubleCheck.provider(new PlaylistDaoProvider(module, playlistDao));

        // Left unwrapped because every get returns the same literal.
        this.prefName = new PrefNameProvider(module);

        this.preferenceDataSource =
                DoubleCheck.provider(new TapHintPreferencesFactory(appContext, prefName));

        this.settingsRepository =
                DoubleCheck.provider(new PreferenceDataSourceProvider(module, preferenceDataSource));

        this.playerInteractor =
                DoubleCheck.provider(new ChannelRepositoryFactory(
                        appContext, playlistRepository, settingsRepository));

        this.presenterProvider =
                DoubleCheck.provider(new PlayerInteractorProvider(module, playerInteractor));
    }

    @Override
    public void inject(M3U8PlayerApp application) {

    }

    /**
     * The first call builds the repository and everything beneath it; later calls return that same
     * instance.
     */
    @Override
    public ChannelRepository getPresenter() {
        return presenterProvider.get();
    }

    public static final class Builder {
        public AppModule module;

        private Builder() {
        }

        public Builder setModule(AppModule module) {
            if (module == null) {
                // throw null raises a NullPointerException, so a null module fails here rather
                // than at build.
                throw null;
            }
            this.module = module;
            return this;
        }

        public PlayerComponent build() {
            // Throws IllegalStateException when setModule was never called.
            Preconditions.checkBuilderRequirement(module, AppModule.class);
            return new PlayerComponentImpl(module);
        }
    }
}
