// Stand-in for a Google Play services internal that the registry does not serve, under the shortened
// name the code uses: a value type that Utils only passes along.
package e.f.b.c.g.a;

public class zt1 {
}
