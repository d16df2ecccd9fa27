/*
 * Static helpers with no shared state: argument checks, US-locale date formats built from
 * DateFormat style constants, reading a whole stream into a byte array, null-safe equality, naming
 * the class behind a navigation destination, and power-of-two bitmap subsample factors. Each
 * method stands alone, and the methods can be called in any order.
 */
package app.util;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.fragment.DialogFragmentNavigator;

import androidx.navigation.fragment.FragmentNavigator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import text.CharSequenceUtils;
import text.StringUtils;

public class AppUtils {

    /**
     * Throws IllegalArgumentException carrying errorMessage when expression is false; otherwise
     * returns with no effect.
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }


    /**
     * Builds the date part, one space, then the time part, always in Locale.US so month and day
     * names do not follow the device locale; for example MEDIUM and SHORT give the pattern MMM d,
     * yyyy h:mm a. A style that is not one of the four DateFormat constants throws
     * IllegalArgumentException.
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        Locale LOCALE = Locale.US;

        StringBuilder pattern = new StringBuilder();
        String eee;
        switch (dateStyle) {
            case DateFormat.FULL /*0*/:
                eee = "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM /*2*/:
                eee = "MMM d, yyyy";
                break;
            case DateFormat.LONG /*1*/:
                eee = "MMMM d, yyyy";
                break;
            case DateFormat.SHORT /*3*/:
                eee = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(Strings.concat("Unknown DateFormat style: ", dateStyle));
        }
        pattern.append(eee).append(" ");
        switch (timeStyle) {
            case DateFormat.FULL /*0*/:
            // FULL and LONG share one time pattern that adds the zone; MEDIUM drops the zone, and
            // SHORT also drops the seconds.
            case DateFormat.LONG /*1*/:
                eee = "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM /*2*/:
                eee = "h:mm:ss a";
                break;
            case DateFormat.SHORT /*3*/:
                eee = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(Strings.concat("Unknown DateFormat style: ", timeStyle));
        }
        pattern.append(eee);
        return new SimpleDateFormat(pattern.toString(), LOCALE);
    }

    /**
     * Reads the rest of the stream in 16 KB chunks until read returns -1, then returns everything
     * read. An IOException yields null instead of an exception, so callers must check for null.
     * The stream is not closed here, so the caller keeps ownership of it.
     */
    public static byte[] readStreamBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Copies only the count actually read, since a short or final read fills only part
                // of the buffer.
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("Utils", 5)) {
            }
            return null;
        }
    }



    /**
     * True for the same reference, including when both are null; otherwise node1.equals decides,
     * so null against a non-null value is false.
     */
    public static boolean equalsNullable(Object node1, Object node2) {
        return node1 == node2 || node1 != null && node1.equals(node2);
    }

    /**
     * The checks run in order. A fragment destination must have a class name, or
     * IllegalStateException is thrown. A dialog destination gives its class name. An activity
     * destination derives the name from its intent's component, or returns Unknown when there is
     * no intent or no component. A String is returned unchanged, and any other object gives its
     * class's canonical name.
     */
    public static final String resolveClassName(Object navDestination) {
        String className;

        if (navDestination instanceof FragmentNavigator.Destination) {
            className = ((FragmentNavigator.Destination) navDestination).getClassName();
            if (className != null) {
            } else {
                throw new IllegalStateException("Fragment class was not set");
            }
        } else if (navDestination instanceof DialogFragmentNavigator.Destination) {
            String dialogClassName = ((DialogFragmentNavigator.Destination) navDestination).getClassName();
            Intrinsics.checkNotNullExpressionValue(dialogClassName, "className");

            className = dialogClassName;
        } else {
            if (navDestination instanceof ActivityNavigator.Destination) {
                Intent intent = ((ActivityNavigator.Destination) navDestination).getIntent();
                ComponentName component = intent == null ? null : intent.getComponent();
                if (component == null) {
                    return "Unknown";
                }

                String packageName = component.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");

                boolean packageEmpty = packageName.length() == 0;

                if (packageEmpty) {
                    className = component.getClassName();
                    Intrinsics.checkNotNullExpressionValue(className, "className");

                } else {
                    String candidate = component.getClassName();
                    Intrinsics.checkNotNullExpressionValue(candidate, "className");

                    // A class name that already starts with the package plus a dot is kept:
                    // package com.a with class com.a.Main gives com.a.Main.
                    if (CharSequenceUtils.startsWith(candidate, Intrinsics.stringPlus(component.getPackageName(), "."), false, 2)) {
                        className = component.getClassName();
                        Intrinsics.checkNotNullExpressionValue(className, "className");


                    } else {
                        candidate = component.getClassName();
                        Intrinsics.checkNotNullExpressionValue(candidate, "className");

                        // A dotted name from another package is kept as it is. A name with no dot
                        // is treated as relative, so package com.a with class Main gives
                        // com.a.Main.
                        if (StringUtils.contains(candidate, '.', false, 2)) {
                            className = component.getClassName();
                            Intrinsics.checkNotNullExpressionValue(className, "className");
                        } else {
                            className = component.getPackageName() + "." + component.getClassName();
                        }
                    }

                }

                return className;
            }
            if (navDestination instanceof String) {
                return (String) navDestination;
            }

            // Local and anonymous classes have no canonical name, so the simple name is used for
            // them.
            className = navDestination.getClass().getCanonicalName();
            if (className == null) {
                return navDestination.getClass().getSimpleName();
            }

        }


        return className;
    }

    /** Computes the subsample factor for the given bitmap dimensions and the desired size. */
    public static int calculateInSampleSize(
            int originalWidth, int originalHeight, int desiredWidth, int desiredHeight) {
        // Takes the smaller of the two integer ratios so that neither side ends up below the
        // requested size, then rounds down to a power of two. For example, 4000x3000 down to
        // 1000x1000 gives ratios 4 and 3, a minimum of 3, and a result of 2. Both desired sizes
        // must be nonzero because they are divisors.
        int inSampleSize =
                Math.min(originalHeight / desiredHeight, originalWidth / desiredWidth);

        inSampleSize = inSampleSize == 0 ? 0 : Integer.highestOneBit(inSampleSize);
        // An original smaller than the target gives a ratio of 0, which this raises to 1, meaning
        // no subsampling.
        inSampleSize = Math.max(1, inSampleSize);

        Log.isLoggable("Utils", Log.VERBOSE);
        return inSampleSize;
    }

}
