// Stand-in for a Google Play services internal that the registry does not serve, under the shortened
// name the code uses: c(String, Throwable) logs the message with the error; c(Object, String) checks
// that a value is not null, with the message given.
package e.f.b.c.d.q;

import android.util.Log;

public final class k {
    private k() {
    }

    public static void c(String message, Throwable error) {
        Log.e("k", message, error);
    }

    public static <T> T c(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
