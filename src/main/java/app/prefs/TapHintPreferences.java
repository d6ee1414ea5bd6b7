/*
 * Keeps one boolean, whether the main tap hint was shown, in private SharedPreferences whose file
 * name the caller supplies.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class TapHintPreferences implements TapHintStore {
    private static final String TAP_HINT_MAIN = "TAP_HINT_MAIN";

    public final SharedPreferences preferences;

    public TapHintPreferences(Context context, String prefsName) {
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void setTapHintShown(boolean shown) {
        preferences.edit().putBoolean(TAP_HINT_MAIN, shown).apply();
    }

    @Override
    public boolean isTapHintShown() {
        // With nothing stored this reads true, so the hint counts as shown until setTapHintShown
        // writes a value.
        return preferences.getBoolean(TAP_HINT_MAIN, true);
    }
}
