/*
 * Reads and writes one flag recording whether the tap hint was shown.
 */
package app.prefs;

public interface TapHintStore {
    void setTapHintShown(boolean shown);

    boolean isTapHintShown();
}
