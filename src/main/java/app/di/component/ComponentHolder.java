/*
 * Immutable pair, built once per activity in BaseActivity.onCreate, of that activity's
 * ActivityModule and the application-wide PlayerComponent.
 */
package app.di.component;

import app.di.module.ActivityModule;

public final class ComponentHolder implements ComponentBase{
    public final PlayerComponent component;
    public final ActivityModule activityModule;


    public ComponentHolder(ActivityModule activityModule, PlayerComponent component){
        this.component = component;
        this.activityModule = activityModule;
    }
}
