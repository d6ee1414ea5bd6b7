/*
 * Marker type with no members, used as the activity's component field type.
 */
package app.di.component;

public interface ComponentBase {
}
