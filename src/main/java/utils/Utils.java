/*
 * Static, stateless helpers that build strings with StringBuilder or concatenation, write Android
 * warning logs and do small int arithmetic; a few forward values to other classes' methods.
 * Helpers that take a StringBuilder append to the caller's builder, so it is changed as well as
 * returned.
 */
package utils;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import e.c.a.d.f_2;
import e.f.b.c.d.q.k;
import e.f.b.c.g.a.zt1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class Utils
{
    public static int scaleAndOffset(int i1, int i2, int i3, int i4)
    {
        // The multiply happens in int before the divide, so it truncates and can wrap on large
        // inputs; i3 of 0 throws ArithmeticException. Example: (7 * 3) / 2 + 1 gives 21 / 2 = 10,
        // then 11.
        return (i1 * i2) / i3 + i4;
    }

    public static RemoteException remoteError(String s2,Throwable t2)
    {
        k.c(s2, t2);

        // The returned exception carries neither s2 nor t2; they go only to k.c.
        return new RemoteException();
    }

    public static e.f.b.c.e.a readInterface(Parcel parcel) {

        e.f.b.c.e.a interface1 = e.f.b.c.e.a.a_2.a(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from it afterwards.
        parcel.recycle();

        return interface1;
    }

    public static String concatIntStrInt(int i, String text, int value)
    {
        // i is only the builder's initial capacity and is never appended; concatIntStrInt(16,
        // "id=", 5) gives "id=5".
        final StringBuilder sb = new StringBuilder(i);
        sb.append(text).append(value);
        return sb.toString();
    }

    public static String concatIntStrIntStr(int i, String text, int value, String suffix)
    {
        final StringBuilder sb = new StringBuilder(i);
        sb.append(text).append(value).append(suffix);
        return sb.toString();
    }

    public static String concatIntStrIntStrInt(int i, String text, int value, String text2, int value2)
    {
        final StringBuilder sb = new StringBuilder(i);
        sb.append(text).append(value).append(text2).append(value2);
        return sb.toString();
    }

    public static String concatIntStrStr(int i, String s1, String s2)
    {
        final StringBuilder sb = new StringBuilder(i);
        sb.append(s1).append(s2);
        return sb.toString();
    }

    public static String concatIntStrStrStr(int i, String s1, String s2, String s3)
    {
        final StringBuilder sb = new StringBuilder(i);
        sb.append(s1).append(s2).append(s3);
        return sb.toString();
    }

    public static String concatIntStrStrStrStr(int i, String s1, String s2, String s3, String s4)
    {
        final StringBuilder sb = new StringBuilder(i);
        sb.append(s1).append(s2).append(s3).append(s4);
        return sb.toString();
    }

    public static String appendExceptionLabel(final RecyclerView view, final StringBuilder sb)
    {
        // Adds the view, its adapter, layout manager and context after a space to the caller's
        // builder.
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static String concatStrInt(String text, int value)
    {
        return text + value;
    }

    public static String concatStrLongStr(String prefix, long value, String suffix)
    {
        return prefix + value + suffix;
    }

    public static String concatStrFragmentStr(String prefix, Fragment frag, String suffix)
    {
        return prefix + frag + suffix;
    }

    public static String concat(String s1, String s2)
    {
        return s1 + s2;
    }

    public static String concatStrStrStr(String s1, String s2, String s3)
    {
        return s1 + s2 + s3;
    }

    public static String appendAll(final StringBuilder sb, final String s2, final String s3)
    {
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String s2)
    {
        sb.append(parser.getPositionDescription());
        sb.append(s2);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String text)
    {
        final StringBuilder sb = new StringBuilder();
        return sb.append(text);
    }

    public static void logWarningConcatInt(String message, int value, String tag)
    {
        Log.w(tag, message + value);
    }

    /**
     * value1 and s4 are only passed to k.c; value2 is what is stored under s5.
     */
    public static void putChecked(String s1, String s2, zt1 value1, String s4, LinkedHashMap map, String s5, zt1 value2)
    {
        k.c( s1 , s2);
        k.c( value1, s4);
        map.put(s5, value2);
    }

    public static int sumOfFour(int a, int b, int c, int d)
    {
        // Only a passes through f_2.c; b, c and d are added unchanged.
        return f_2.c(a) + b + c + d;
    }

    public static int lengthPlus(String s, int a)
    {
        // String.valueOf turns a null s into "null", so lengthPlus(null, 2) returns 6 instead of
        // throwing.
        return String.valueOf(s).length() + a;
    }

    public static StringBuilder buildStrings(int a, String s1, String s2, String s3, String s4)
    {
        // Returns the builder rather than a String, so callers can keep appending.
        StringBuilder sb = new StringBuilder(a);
        sb.append(s1).append(s2).append(s3).append(s4);
        return sb;
    }

    public static void logWarningConcat(String s1, String s2, String s3)
    {
        // The tag is the last argument, s3, not the first.
        Log.w(s3, s1 + s2);
    }

    public static void logAppended(StringBuilder sb, String s2, String s3)
    {
        // Logs the caller's builder after appending s2 to it, so the builder keeps the extra text.
        sb.append(s2);
        Log.w(s3,sb.toString());
    }
}
