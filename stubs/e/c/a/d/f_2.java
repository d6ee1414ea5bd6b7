// Stand-in for a library internal that the registry does not serve, under the shortened name the code
// uses: c(int) hands its value on unchanged.
package e.c.a.d;

public final class f_2 {
    private f_2() {
    }

    public static int c(int value) {
        return value;
    }
}
