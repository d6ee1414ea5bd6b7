/*
 * Application-wide graph contract whose getPresenter returns the memoized ChannelRepository.
 */
package app.di.component;

import app.channel.repo.ChannelRepository;

import com.appsgallery.player.m3u8.M3U8PlayerApp;

public interface PlayerComponent{
    void inject(M3U8PlayerApp application);
    ChannelRepository getPresenter();
}
