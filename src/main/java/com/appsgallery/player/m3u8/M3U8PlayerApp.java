package com.appsgallery.player.m3u8;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.di.component.PlayerComponent;
import app.di.component.PlayerComponentImpl;
import app.di.module.AppModule;

/**
 * The application: builds the one component every screen reaches the repository through, and
 * starts Fresco for the channel logos.
 */
public class M3U8PlayerApp extends Application {
    private PlayerComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco must be initialized before any of its drawee views inflate.
        Fresco.initialize(this);
        // Built here, before any activity starts, so every screen finds the component;
        // getComponent returns null before onCreate.
        component = PlayerComponentImpl.builder().setModule(new AppModule(this)).build();
        component.inject(this);
    }

    public PlayerComponent getComponent() {
        return component;
    }
}
