package app.di.module;

import c.b.k.h_2;

/**
 * Holds the activity that BaseActivity.onCreate passes in.
 */
public class ActivityModule {
    public h_2 activity;

    public ActivityModule(h_2 activity) {
        this.activity = activity;
    }
}
