// Stand-in for a Google Play services internal that the registry does not serve, under the shortened
// name the code uses: an interface over a binder; a_2.a(IBinder) gives the local object the binder
// holds, or one that wraps the binder.
package e.f.b.c.e;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "e.f.b.c.e.a";

    abstract class a_2 {
        public static a a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return () -> binder;
        }
    }
}
