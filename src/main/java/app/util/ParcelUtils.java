/*
 * Groups unrelated static helpers. They pick a shadow strategy by mode, interleave two strings,
 * retry a condition with a delay, push alpha and ancestor elevation into a ShadowDrawable's state,
 * convert plain objects and org.json values into JsonElement trees, map between parallel string
 * arrays, clamp values, read a string resource and write Parcel fields. The Parcel writers share
 * one layout: beginVariableHeader writes a header int and a zero length placeholder, the caller
 * writes exactly one payload, and finishVariableHeader patches the placeholder with the payload's
 * byte count, so the two calls must bracket that payload. A null value writes either nothing or a
 * bare header int equal to id.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import viewcompat.ViewPropertyState;
import viewcompat.ViewCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import packages.PackageResolver;

import json.JsonArrayElement;
import com.google.gson.JsonElement;
import json.JsonNullElement;
import json.JsonObjectElement;
import json.JsonPrimitiveElement;

import com.google.gson.internal.LinkedTreeMap;

import kotlin.jvm.internal.Intrinsics;
import shape.ApplicationContextHolder;
import shape.ShadowDrawable;
import shape.ShadowStrategyAlt;
import shape.ShadowStrategyDefault;
import overlay.ShadowOptions;

import functions.Callback;
import logging.Logger;
import core.LogTags;
import core.Sentinels;

public class ParcelUtils {


    /**
     * Mode 0 gives the default strategy, 1 gives the alternative one, and any other value falls
     * back to the default.
     */
    public static Intrinsics createStrategyForMode(int mode) {

        switch (mode) {

            case 0:
                return new ShadowStrategyDefault();

            case 1:
                return new ShadowStrategyAlt();

        }

        return new ShadowStrategyDefault();
    }

    public static ApplicationContextHolder createDefaultStrategy() {
        return new ApplicationContextHolder(
                0);
    }



    /**
     * Alternates characters starting with first, so first must be as long as second or exactly one
     * character longer, otherwise IllegalArgumentException is thrown; for example ace and bd give
     * abcde.
     */
    public static String interleaveStrings(String first, String second) {
        int firstLength = first.length();

        int secondLength = second.length();

        int lengthDifference = firstLength - secondLength;

        if (lengthDifference < 0 || lengthDifference > 1)
            throw new IllegalArgumentException("Invalid input received");


        StringBuilder interleaved =
                new StringBuilder(firstLength + secondLength);

        for (int index = 0; index < first.length(); index++) {
            interleaved.append(first.charAt(index));

            // Guards the last index when first is one character longer and second has no character
            // to pair with it.
            if (second.length() > index)
                interleaved.append(second.charAt(index));
        }

        return interleaved.toString();
    }

    /**
     * Start is set back by one delay so the first attempt runs at once; each later attempt waits
     * delayNs after the previous one finished. The loop stops on the first true result or after
     * times attempts, and a times of zero or less returns false without calling block. An
     * exception from block is logged and ends polling with false instead of propagating.
     */
    public static final boolean pollCondition(int times, long delayNs, Callback<Boolean> block) {
        long start = System.nanoTime() - delayNs;

        int attempt = 1;
        boolean success = false;
        // Busy-waits between attempts; an attempt only counts once the delay has elapsed.
        while (attempt <= times && !success) {
            if (System.nanoTime() - start >= delayNs) {
                try {
                    success = block.invoke().booleanValue();
                } catch (Exception e) {
                    Logger.logThrowable(LogTags.TAG, "Internal operation failed", e, null, 4);
                    return false;
                }
                // Restarts the clock after each attempt, so the gap is measured from when block
                // returned rather than from when it started.
                start = System.nanoTime();
                attempt++;
            }
        }
        return success;
    }


    /**
     * Only a ShadowDrawable background is changed, and other views are left alone. The shadow is
     * refreshed only when the alpha differs, using an exact float comparison.
     */
    public static void setBackgroundAlpha(View view, float alpha) {
        Drawable background = view.getBackground();

        if (!(background instanceof ShadowDrawable))
            return;


        ShadowDrawable.State state = ((ShadowDrawable) background).state;

        if (state.alpha != alpha) {
            state.alpha = alpha;
            ((ShadowDrawable) background).refreshShadow();
        }
    }

    /**
     * Sums the Z of every ancestor that is a View, stopping at the first parent that is not one,
     * such as the view root; parents at Z 2 and 4 give 6. Nothing happens unless the drawable's
     * options exist and are enabled, and refreshShadow runs only when the sum has changed.
     */
    public static void updateParentOffset(View view, ShadowDrawable shadowDrawable) {
        ShadowOptions options = shadowDrawable.state.options;

        boolean shouldUpdate = options != null && options.enabled;

        if (shouldUpdate) {
            float elevationSum = 0F;

            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                WeakHashMap<View, ViewPropertyState> propertyStates = ViewCompat.propertyStates;
                elevationSum += ViewCompat.Api21Impl.getZ((View) parent);
            }


            if (shadowDrawable.state.parentOffset != elevationSum) {
                shadowDrawable.state.parentOffset = elevationSum;
                shadowDrawable.refreshShadow();
            }

        }
    }


    /**
     * Recursively converts a value into a JsonElement tree. Null, Sentinels.NULL_VALUE and the
     * JsonNull instance all become that shared instance. Booleans, the four boxed number types and
     * strings become primitives, Iterables and JSONArrays become arrays, and Maps and JSONObjects
     * become objects. Element values that reach their own checks are returned unchanged. Anything
     * else becomes a string primitive built from toString, so a Short 5 becomes the string 5, not
     * a number.
     */
    public static final JsonElement toJsonElement(Object o) throws JSONException {
        JsonElement element;
        if (Intrinsics.areEqual(o, Sentinels.NULL_VALUE)) {
            element = JsonNullElement.INSTANCE;
        } else if (o == null) {
            element = JsonNullElement.INSTANCE;
        } else if (Intrinsics.areEqual(o, JsonNullElement.INSTANCE)) {
            element = JsonNullElement.INSTANCE;
        } else if (o instanceof Boolean) {
            element = new JsonPrimitiveElement((Boolean) o);
        } else if (o instanceof Integer) {
            element = new JsonPrimitiveElement((Number) o);
        } else if (o instanceof Long) {
            element = new JsonPrimitiveElement((Number) o);
        } else if (o instanceof Float) {
            element = new JsonPrimitiveElement((Number) o);
        } else if (o instanceof Double) {
            element = new JsonPrimitiveElement((Number) o);
        } else if (o instanceof String) {
            element = new JsonPrimitiveElement((String) o);
        } else if (o instanceof Date) {
            // Dates are stored as epoch milliseconds, so new Date(0) becomes the number 0.
            element = new JsonPrimitiveElement(Long.valueOf(((Date) o).getTime()));
        } else if (o instanceof Iterable) {
            Iterable iterable = (Iterable) o;
            Intrinsics.checkNotNullParameter(iterable, "<this>");
            JsonArrayElement array = new JsonArrayElement();
            element = array;
            for (Object item : iterable) {
                array.add(toJsonElement(item));
            }
        } else if (o instanceof Map) {
            Map map = (Map) o;
            Intrinsics.checkNotNullParameter(map, "<this>");
            JsonObjectElement object = new JsonObjectElement();
            element = object;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Keys go through String.valueOf, so a null key becomes the text null. Keys with
                // the same text, such as Integer 1 and String 1, collide, and put keeps whichever
                // entry the map yields last.
                String key = String.valueOf(entry.getKey());
                JsonElement value = toJsonElement(entry.getValue());
                LinkedTreeMap<String, JsonElement> members = object.members;
                if (value == null) {
                    value = JsonNullElement.INSTANCE;
                }
                members.put(key, value);
            }
        } else if (o instanceof JsonObjectElement) {
            element = (JsonElement) o;
        } else if (o instanceof JsonArrayElement) {
            element = (JsonElement) o;
        } else if (o instanceof JsonPrimitiveElement) {
            element = (JsonElement) o;
        } else if (o instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) o;
            Intrinsics.checkNotNullParameter(jsonObject, "<this>");
            JsonObjectElement object = new JsonObjectElement();
            element = object;
            Iterator<String> keys = jsonObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "keys()");
            while (keys.hasNext()) {
                String key = keys.next();
                object.add(key, toJsonElement(jsonObject.get(key)));
            }
        } else if (o instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) o;
            Intrinsics.checkNotNullParameter(jsonArray, "<this>");
            JsonArrayElement array = new JsonArrayElement();
            element = array;
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                array.add(toJsonElement(jsonArray.get(i)));
            }
        } else {
            element = new JsonPrimitiveElement(o.toString());
        }
        return element;
    }


    /**
     * Writes the bundle as one header-and-length field. A null bundle writes a bare id header when
     * writeIfEmpty is set and nothing at all otherwise. writeBinder, writeParcelable and
     * writeStringField below follow the same shape for their own payloads.
     */
    public static void writeBundle(Parcel out, int id, Bundle bundle, boolean writeIfEmpty) {
        if (bundle == null) {
            if (writeIfEmpty) {
                // id | 0 is id itself, so this header has its upper 16 bits clear and, unlike the
                // one from beginVariableHeader, is followed by no length word.
                out.writeInt(id | 0);
                return;
            }
            return;
        }
        int start = beginVariableHeader(out, id);
        out.writeBundle(bundle);
        finishVariableHeader(out, start);
    }

    public static void writeBinder(Parcel out, int id, IBinder binder, boolean writeIfNull) {
        if (binder == null) {
            if (writeIfNull) {
                out.writeInt(id | 0);
                return;
            }
            return;
        }
        int start = beginVariableHeader(out, id);
        out.writeStrongBinder(binder);
        finishVariableHeader(out, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeIfEmpty) {
        if (parcelable == null) {
            if (writeIfEmpty) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishVariableHeader(parcel, start);
    }


    public static void writeStringField(Parcel parcel, int id, String str, boolean writeIfNull) {
        if (str == null) {
            if (writeIfNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        parcel.writeString(str);
        finishVariableHeader(parcel, start);
    }

    /**
     * After the header, the payload is the element count followed by each element: 0 for a null,
     * otherwise a size-prefixed body. For example, [a, null] writes 2, then the size and body of
     * a, then 0.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] parcelables, int flags, boolean writeIfNull) {
        if (parcelables == null) {
            if (writeIfNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            T item = parcelables[i];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, item, flags);
            }
        }
        finishVariableHeader(parcel, start);
    }

    /**
     * Uses the same payload layout as writeParcelableArray, except that every element is written
     * with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean writeIfNull) {
        if (list == null) {
            if (writeIfNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int start = beginVariableHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, item, 0);
            }
        }
        finishVariableHeader(parcel, start);
    }


    /** Writes the field header with a zero length placeholder and returns where the payload starts. */
    public static int beginVariableHeader(Parcel parcel, int id) {
        // Setting the upper 16 bits marks a header that is followed by a length word, so id must
        // fit in the lower 16 bits or it merges into the marker.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }


    /** Patches the length placeholder written by {@link #beginVariableHeader}. */
    public static void finishVariableHeader(Parcel parcel, int start) {
        // The placeholder sits 4 bytes before start because writeInt writes 4 bytes. With start at
        // 8 and the payload ending at 20, the value 12 is written at offset 4. The position then
        // returns to 20 so that later writes follow the field.
        int position = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(position - start);
        parcel.setDataPosition(position);
    }

    public static <T extends Parcelable> void writeParcelableWithSize(Parcel parcel, T item, int flags) {
        // Writes 1 as a placeholder, writes the item, then seeks back and replaces the placeholder
        // with the item's byte count before returning to the item's end; an item taking 16 bytes
        // leaves 16 in front of it.
        int start = parcel.dataPosition();
        parcel.writeInt(1);
        int itemStart = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        int itemEnd = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(itemEnd - itemStart);
        parcel.setDataPosition(itemEnd);
    }
    /**
     * Searches for a string value in a source array and returns the corresponding string from the
     * target array.
     *
     * <p>This function iterates through the `fromString` array and, if a string matching the
     * `fromValue` is found, it returns the string at the same index in the `toString` array.
     *
     * @param fromValue The string value to search for in the `fromString` array.
     * @param fromString The array of strings to search within.
     * @param toString The array of strings to return from, corresponding to the `fromString` array.
     * @return The string from the `toString` array at the matching index, or `null` if no match is found.
     */
    public static String lookupMapped(String fromValue, String[] fromString, String[] toString) {
        // Only the first min of the two lengths is searched, so extra entries in the longer array
        // are ignored. A null fromValue matches a null entry, and the first match wins.
        int size = Math.min(fromString.length, toString.length);
        for (int i = 0; i < size; i++) {
            if ((fromValue == null && fromString[i] == null)
                    || (fromValue != null && fromValue.equals(fromString[i]))) {
                return toString[i];
            }
        }

        return null;
    }

    /**
     * Clamps an integer value to a specified range.
     *
     * <p>Returns the value if it is within the range [lowerBound, upperBound].
     * If the value is less than lowerBound, lowerBound is returned.
     * If the value is greater than upperBound, upperBound is returned.
     *
     * @param value  The integer value to clamp.
     * @param guard1 The lower bound (inclusive).
     * @param guard2 The upper bound (inclusive).
     * @return The clamped integer value.
     */
    public static int clampInt(int value, int guard1, int guard2) {
        // When guard1 exceeds guard2, the lower check runs first: clampInt(5, 10, 3) returns 10,
        // while clampInt(20, 10, 3) returns 3.
        if (value < guard1)
            return guard1;

        if (value > guard2)
            return guard2;

        return value;

    }


    public static String readGoogleAppId(Context context, String packageName, String appId) {
        // Looks up the string resource google_app_id by name, in the package named by appId or,
        // when appId is null or empty, in the package resolved from context. A zero identifier or
        // a NotFoundException yields null, and a null context throws NullPointerException.
        Objects.requireNonNull(context, "null reference");

        Resources resources = context.getResources();
        int id = resources.getIdentifier(
                "google_app_id", "string", TextUtils.isEmpty(appId) ? PackageResolver.resolvePackage(context) : appId);
        String str = null;
        if (id != 0) {
            try {
                str = resources.getString(id);
            } catch (Resources.NotFoundException unused) {

            }
        }


        return str;
    }

}
