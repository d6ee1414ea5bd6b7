/*
 * Creates a new RoomChannelDao from the provided Context on every get() call, so each call also
 * builds its own database instance.
 */
package app.channel.repo.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDaoFactory implements Factory {

    public final Provider<Context> contextProvider;

    public ChannelDaoFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    @Override
    public Object get() {
        return new RoomChannelDao(contextProvider.get());
    }
}
