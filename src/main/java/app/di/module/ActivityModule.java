/*
 * Holds the activity that created it, built fresh in each BaseActivity.onCreate.
 */
package app.di.module;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityModule {
    public AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }
}
