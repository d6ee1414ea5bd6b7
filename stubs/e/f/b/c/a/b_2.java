// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: the banner's ad listener,
// under the shortened name the code uses. a(): loaded; a(int): failed with an error code; c(), d(),
// e(), o(): closed, opened, left the app, clicked. Each does nothing unless overridden.
package e.f.b.c.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void o() {
    }
}
