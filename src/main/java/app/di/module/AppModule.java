/*
 * Carries the Application that ApplicationProvider hands out as the graph's context.
 */
package app.di.module;

import android.app.Application;

public class AppModule {
    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
