/*
 * Passes exactly one listener callback, the no-argument a(), on to MainActivity.handleAdCallback.
 * Every other overridden callback only checks that the activity reference is non-null and
 * otherwise does nothing. A null activity makes any callback throw NullPointerException.
 */
package app.player.ui;

import com.appsgallery.player.m3u8.ui.main.MainActivity;

import e.f.b.c.a.b_2;

public class BannerAdListener extends b_2 {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        if (activity == null){
            throw  new NullPointerException();
        }
    }

    @Override
    public void d() {
        if (activity == null){
            throw  new NullPointerException();
        }
    }

    @Override
    public void e() {
        if (activity == null){
            throw  new NullPointerException();
        }
    }

    @Override
    public void o() {
        if (activity == null){
            throw  new NullPointerException();
        }
    }

    @Override
    public void a(int progress) {
        if (activity == null){
            throw  new NullPointerException();
        }
    }

    /**
     * Only this callback reaches the activity. The null check runs first, so a null activity
     * throws before handleAdCallback is ever called.
     */
    @Override
    public void a() {
        if (activity == null){
            throw  new NullPointerException();
        }
        activity.handleAdCallback();
    }
}
