/*
 * Stateless helpers for the ML code: ordering boxed numbers, tensor strides, choosing a collection
 * for lookups, loading a JSON map from a file, moving failures between Result and completion
 * states, reading from readers, progression end values and removing entries from int arrays.
 * lastProgressionValue builds on floorMod, removeIndices on removeAtIndex and unwrapFailure on
 * failure, while throwIfFailure and readAll rethrow through sneakyThrow.
 */
package app.util2;

import kotlinx.coroutines.CompletedExceptionally;
import bi.CompletedWithHandler;

import com.qualeren.sdk.ml.MochaMlSdkException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import okio.Okio;

import kotlin.Result;
import kotlin.Unit;

import collections.ArrayUtils;
import collections.CollectionsFlags;
import kotlin.collections.CollectionsKt;
import collections.EmptyMap;

import kotlin.coroutines.Continuation;

import java.io.BufferedReader;
import java.io.File;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import collections.ListUtils;
import kotlin.io.LinesSequence;
import me.CollectionUtils2;
import kotlin.jvm.internal.Intrinsics;
import ok.Logger;
import qh.Consumer2;
import kotlin.ranges.IntRange;
import kotlin.sequences.ConstrainedOnceSequence;
import app.sequence.Sequence;

public final class MlUtilsKt {

    /**
     * Same-type pairs compare in their own type, Float and Double through Float.compare and
     * Double.compare, so NaN sorts above everything and -0.0 below 0.0; mixed pairs such as
     * Integer 3 and Long 3 fall back to Double.compare and give 0.
     */
    public static final <T extends Number> int compareNumbers(Number number, T toCompare) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        Intrinsics.checkNotNullParameter(toCompare, "other");
        if ((number instanceof Float) && (toCompare instanceof Float)) {
            return Float.compare(number.floatValue(), toCompare.floatValue());
        }
        if ((number instanceof Double) && (toCompare instanceof Double)) {
            return Double.compare(number.doubleValue(), toCompare.doubleValue());
        }
        if ((number instanceof Integer) && (toCompare instanceof Integer)) {
            return Intrinsics.compare(number.intValue(), toCompare.intValue());
        }
        return ((number instanceof Long) && (toCompare instanceof Long)) ? number.longValue() < toCompare.longValue() ? -1 : number.longValue() == toCompare.longValue() ? 0 : 1 : ((number instanceof Short) && (toCompare instanceof Short)) ? Intrinsics.compare(number.intValue(), toCompare.intValue()) : ((number instanceof Byte) && (toCompare instanceof Byte)) ? Intrinsics.compare(number.intValue(), toCompare.intValue()) : Double.compare(number.doubleValue(), toCompare.doubleValue());
    }

    /**
     * Each stride is the product of all later dimensions, built right to left from 1: shape [2, 3,
     * 4] gives [12, 4, 1]. An empty shape fails at index -1.
     */
    public static final int[] stridesOf(int[] shape) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        int[] strides = Arrays.copyOf(shape, shape.length);
        Intrinsics.checkNotNullExpressionValue(strides, "java.util.Arrays.copyOf(this, size)");
        strides[ArrayUtils.lastIndex(strides)] = 1;
        for (int index = ArrayUtils.lastIndex(strides) - 1; -1 < index; index--) {
            strides[index] = strides[index + 1] * shape[index + 1];
        }
        return strides;
    }

    /**
     * Sets return unchanged and iterables that are not Collections are copied, to a HashSet under
     * the fast-path flag or to a List otherwise. A Collection is copied to a HashSet only under
     * the flag when it is an ArrayList of more than two elements and other, which must then be a
     * Collection, has at least two; otherwise it returns unchanged.
     */
    public static final <T> Collection<T> toMutableCollectionOf(Iterable<? extends T> iterable, Iterable<? extends T> other) {
        if (iterable instanceof Set) {
            return (Collection) iterable;
        }
        if (iterable instanceof Collection) {
            if (((Collection) other).size() < 2) {
                return (Collection) iterable;
            }
            Collection<T> collection = (Collection) iterable;
            if (CollectionsFlags.fastPath && collection.size() > 2 && collection instanceof ArrayList) {
                return CollectionsKt.toHashSet(iterable);
            }
            return collection;
        }
        return CollectionsFlags.fastPath ? CollectionsKt.toHashSet(iterable) : CollectionsKt.toList(iterable);
    }

    /**
     * Every throwable, whether from opening, parsing in block or closing, reaches the outer catch,
     * where it is wrapped with the file name, logged and passed to the shared error tracker, and
     * an empty map is returned; if the tracker was never set, that step throws instead.
     */
    public static final <K, T> Map<K, T> loadMapFromFile(File file, Consumer2<? super JsonReader, ? extends Map<K, ? extends T>> block) {
        Map map;
        Throwable error;
        try {
            JsonUtf8Reader jsonReader = new JsonUtf8Reader(Okio.buffer(Okio.source(file)));
            try {
                map = block.invoke(jsonReader);
            } catch (Throwable caught) {
                try {
                    throw caught;
                } catch (Throwable rethrown) {
                    CollectionUtils2.closeFinally(jsonReader, caught);
                    throw rethrown;
                }
            }
            CollectionUtils2.closeFinally(jsonReader, null);
            return map;
        } catch (Throwable caught) {
            error = caught;
        }
        String message = Intrinsics.stringPlus("Failed to load ", file);
        Intrinsics.checkNotNullParameter(message, "message");
        MochaMlSdkException exception = new MochaMlSdkException(message, error);
        Logger.log(exception);
        Consumer2<? super Throwable, Unit> errorTracker = a.ErrorTracking.errorTracker;
        if (errorTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackError");
            throw null;
        }
        errorTracker.invoke(exception);
        map = EmptyMap.INSTANCE;
        return map;
    }

    /**
     * Only a Result.Failure throws, with its stored exception whether checked or not; any other
     * value returns normally.
     */
    public static final void throwIfFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * A failed Result becomes CompletedExceptionally with its cause; a success is paired with a
     * non-null handler or returned as is. unwrapFailure undoes the failure case.
     */
    public static final <T> Object wrapResult(Object result, Consumer2<? super Throwable, Unit> handler) {
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        return exception != null ? new CompletedExceptionally(exception, false, 2) : handler != null ? new CompletedWithHandler(result, handler) : result;
    }

    public static final <T> Object unwrapFailure(Object state, Continuation<? super T> continuation) {
        if (state instanceof CompletedExceptionally) {
            return failure(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    /**
     * The reader must be a BufferedReader or the cast throws; it is closed after the last line, or
     * before an error from reading or from action propagates.
     */
    public static final void forEachLine(Reader reader, Consumer2<? super String, Unit> action) {
        BufferedReader bufferedReader = (BufferedReader) reader;
        try {
            Sequence<String> lines = new LinesSequence(bufferedReader);
            Iterator<String> iterator = (!(lines instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(lines) : lines).iterator();
            while (iterator.hasNext()) {
                ((Consumer2) action).invoke(iterator.next());
            }
        } catch (Throwable caught) {
            try {
                throw caught;
            } finally {
                CollectionUtils2.closeFinally(bufferedReader, caught);
            }
        }
        CollectionUtils2.closeFinally(bufferedReader, null);
    }

    /**
     * null plus a gives a, a plus b gives a new list [a, b], and [a, b] plus c appends in place; a
     * value that is itself an ArrayList is treated as the list on the next call.
     */
    public static final Object appendValue(Object current, Object value) {
        if (current == null) {
            return value;
        }
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
            return current;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(current);
        arrayList.add(value);
        return arrayList;
    }

    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Reads 8192-char chunks until read returns -1; the reader is left open.
     */
    public static final String readAll(Reader reader) {
        try {
            StringWriter stringWriter = new StringWriter();
            char[] buffer = new char[8192];
            int read = reader.read(buffer);
            while (read >= 0) {
                stringWriter.write(buffer, 0, read);
                read = reader.read(buffer);
            }
            String text = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
            return text;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * For -7 with modulus 3 the remainder -1 shifts to 2, so a positive modulus gives a result
     * from 0 up to modulus minus 1; a zero modulus throws ArithmeticException.
     */
    public static final int floorMod(int value, int modulus) {
        int remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    /**
     * Gives the last value a progression from start by step reaches without passing end. Step 3
     * from 0 to 10: 10 mod 3 minus 0 mod 3 is 1, so end becomes 9. Step -3 from 10 to 0: 10 mod 3
     * minus 0 mod 3 is 1, so end becomes 1. An empty progression leaves end as is.
     */
    public static final int lastProgressionValue(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                end -= floorMod(floorMod(end, step) - floorMod(start, step), step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int negatedStep = -step;
                end += floorMod(floorMod(start, negatedStep) - floorMod(end, negatedStep), negatedStep);
            }
        }
        return end;
    }

    /**
     * The first and last index take one slice; any other index joins the parts on each side, so
     * [5, 6, 7] at index 1 gives [5, 7].
     */
    public static final int[] removeAtIndex(int[] array, int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return index == 0 ? ArrayUtils.slice(array, new IntRange(1, ArrayUtils.lastIndex(array))) : index == ArrayUtils.lastIndex(array) ? ArrayUtils.slice(array, ListUtils.until(0, ArrayUtils.lastIndex(array))) : ArrayUtils.plus(ArrayUtils.slice(array, ListUtils.until(0, index)), ArrayUtils.slice(array, new IntRange(index + 1, ArrayUtils.lastIndex(array))));
    }

    /**
     * No indices returns the same array, not a copy. With two or more, each position is kept
     * unless listed, so [4, 5, 6, 7] with [0, 2] gives [5, 7]; duplicate or out-of-range indices
     * then change nothing.
     */
    public static final int[] removeIndices(int[] array, List<Integer> indices) {
        if (!indices.isEmpty()) {
            if (indices.size() == 1) {
                return removeAtIndex(array, ((Number) CollectionsKt.first(indices)).intValue());
            }
            ArrayList arrayList = new ArrayList();
            int index = 0;
            for (int value : array) {
                int nextIndex = index + 1;
                if (!indices.contains(Integer.valueOf(index))) {
                    arrayList.add(Integer.valueOf(value));
                }
                index = nextIndex;
            }
            return CollectionsKt.toIntArray(arrayList);
        }
        return array;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
        // type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
