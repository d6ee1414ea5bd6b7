package app.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, and the decoding of the app's hidden links, which this build does not hold: such a link
 * throws, and the player reports it as broken.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Throws UnsupportedOperationException on every input, including null, so callers must expect
     * it for any hidden link.
     */
    public static String decodeLink(String encoded) {
        throw new UnsupportedOperationException("hidden links are not decoded in this build");
    }
}
