// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: an ad request, under the
// shortened name the code uses, built from its builder d_2.a.
package e.f.b.c.a;

public final class d_2 {
    public static final class a {
    }

    public d_2(a builder, Object extra) {
    }
}
