/*
 * Unrelated static helpers with no state of their own: channel construction from capacity and
 * overflow policy, lookup of the events SDK object, suppressed and fatal exception handling,
 * stream copying, multi-dimensional array reads, path rendering, coroutine launch and context
 * switching, buffer sniffing and hash map sizing. Several methods take an int mask whose bits mark
 * omitted arguments, which are replaced by defaults before use. getEventsSdk needs
 * DiComponents.events assigned first.
 */
package app.support;

import kotlinx.coroutines.intrinsics.CancellableKt;

import channels.ArrayChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import app.queue.ConflatedChannel;
import channels.LinkedListChannel;
import app.queue.RendezvousChannel;

import kotlin.collections.ArraysKt;
import collections.EmptyList;

import collectionsjvm.CollectionsJvmKt;

import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.events.di.EventsComponent;
import com.qualeren.sdk.internal.DiComponents;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import enums.CoroutineStartValues;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.kotlinx.multik.ndarray.data.Dimension;
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray;
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray;

import okio.Buffer;
import okio.SegmentedByteString;

import kotlin.internal.PlatformImplementationsKt;

import kotlin.reflect.KClass;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

import unnamed.QueryBuilder;

public class ErrorReporter {
    /**
     * Bit 0x1 of defaultMask resets capacity to 0 and bit 0x2 resets overflow to SUSPEND, so mask
     * 3 yields a rendezvous channel whatever was passed.
     */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int defaultMask) {
        if ((defaultMask & 0x1) != 0)
            capacity = 0; 
        if ((defaultMask & 0x2) != 0)
            onBufferOverflow = BufferOverflow.SUSPEND; 
        // -1 is the conflated capacity, -2 takes the default capacity when suspending
        if (capacity != -2) {
            if (capacity != -1)
                return (capacity != 0) ? ((capacity != Integer.MAX_VALUE) ? ((capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) ? new ConflatedChannel<>(onUndeliveredElement) : new ArrayChannel<>(capacity, onBufferOverflow, onUndeliveredElement)) : new LinkedListChannel<>(onUndeliveredElement)) : ((onBufferOverflow == BufferOverflow.SUSPEND) ? new RendezvousChannel<>(onUndeliveredElement) : new ArrayChannel<>(1, onBufferOverflow, onUndeliveredElement)); 
            // Capacity -1 accepts only SUSPEND; any other policy throws IllegalArgumentException.
            if (onBufferOverflow != BufferOverflow.SUSPEND)
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            return new ConflatedChannel<>(onUndeliveredElement); 
        } 
        // Reached only for -2. A dropping policy gets one slot, e.g. (-2, DROP_OLDEST) becomes
        // ArrayChannel(1, DROP_OLDEST), while SUSPEND takes Channel.Factory's default size.
        int j = 1;
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            Objects.requireNonNull(Channel.Factory);
            j = Channel.Factory.CHANNEL_DEFAULT_CAPACITY;
        } 
        return new ArrayChannel<>(j, onBufferOverflow, onUndeliveredElement);
    }

    /**
     * Before DiComponents.events is assigned, this throws UninitializedPropertyAccessException
     * naming events. The throw null after that call is never reached.
     */
    public static final MochaEventsSdk getEventsSdk() {
        EventsComponent eventsComponent = DiComponents.events;
        if (eventsComponent != null)
            return eventsComponent.getSdk(); 
        Intrinsics.throwUninitializedPropertyAccessException("events");
        throw null;
    }

    /**
     * Skips the case where both arguments are the same object, since Throwable.addSuppressed
     * rejects self-suppression.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception)
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception); 
    }

    /**
     * Bit 0x2 replaces bufferSize with 8192. Reads until -1 and returns the byte total, e.g. 20000
     * for a 20000-byte stream. Neither stream is closed or flushed, and an IOException escapes
     * unchecked.
     */
    public static long copyTo(InputStream input, OutputStream output, int bufferSize, int defaultMask) {
        try {
            byte[] buffer = new byte[((defaultMask & 0x2) != 0) ? 8192 : bufferSize];
            int read = input.read(buffer);
            long l = 0L;
            for (; read >= 0; read = input.read(buffer)) {
                output.write(buffer, 0, read);
                l += read;
            } 
            return l;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        } 
    }

    /**
     * Reads the element at the view's offset in its backing data, which is its first stored
     * element.
     */
    public static final <T, D extends Dimension> T firstElement(MultiArray<T, D> array) {
        if (!array.isEmpty())
            return array.getData().get(array.getOffset()); 
        throw new NoSuchElementException("NDArray is empty.");
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int to Integer.class and void to Void.class.
     * Reference classes come back unchanged, and the KClass must be a
     * ClassBasedDeclarationContainer.
     */
    public static final <T> Class<T> javaObjectType(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class clazz = ((ClassBasedDeclarationContainer)kClass).getJClass();
        if (!clazz.isPrimitive())
            return clazz; 
        switch (clazz.getName()) {
            case "double":
                clazz = Double.class;
                break;
            case "int":
                clazz = Integer.class;
                break;
            case "byte":
                clazz = Byte.class;
                break;
            case "char":
                clazz = Character.class;
                break;
            case "long":
                clazz = Long.class;
                break;
            case "void":
                clazz = Void.class;
                break;
            case "boolean":
                clazz = Boolean.class;
                break;
            case "float":
                clazz = Float.class;
                break;
            case "short":
                clazz = Short.class;
                break;
            default:
                break;
        }
        return clazz;
    }

    // Renders the nesting stack as a path such as $.items[2].name
    public static String getPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('$');
        for (int i1 = 0; i1 < stackSize; i1++) {
            int i = stack[i1];
            // Codes 1 and 2 render as [index] and codes 3 to 5 as a dot plus the name. Other codes
            // add nothing, and only the first stackSize slots are read.
            if (i != 1 && i != 2) {
                if (i == 3 || i == 4 || i == 5) {
                    stringBuilder.append('.');
                    // A null name leaves a bare dot, e.g. a lone code-3 slot gives $.
                    if (pathNames[i1] != null)
                        stringBuilder.append(pathNames[i1]); 
                }
            } else {
                stringBuilder.append('[');
                stringBuilder.append(pathIndices[i1]);
                stringBuilder.append(']');
            } 
        } 
        return stringBuilder.toString();
    }

    /**
     * Uses the context's CoroutineExceptionHandler if present; without one, the exception goes to
     * the global fallback.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            int keyId = CoroutineExceptionHandler.KEY_ID;
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // A handler failing with a different throwable is wrapped in a RuntimeException
            // carrying the original as suppressed, and that wrapper goes to the fallback. A
            // handler that rethrows the same exception passes it on as it is.
            if (exception != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                addSuppressedException(runtimeException, exception);
                exception = runtimeException;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
            return;
        } 
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Copies at most 64 bytes into a separate buffer, leaving source unread, then decodes up to 16
     * code points. A non-whitespace control character (a 0x01 byte, but not a tab) returns false.
     * So does a code point cut off at the end of the copy, which raises EOFException. An empty
     * source returns true.
     */
    public static final boolean isProbablyUtf8(Buffer source) {
        Intrinsics.checkNotNullParameter(source, "$this$isProbablyUtf8");
        try {
            Buffer buffer = new Buffer();
            long l = source.size;
            source.copyTo(buffer, 0L, (l > 64L) ? 64L : l);
            for (byte b = 0; b < 16; b++) {
                if (buffer.exhausted())
                    return true; 
                int i = buffer.readUtf8CodePoint();
                if (Character.isISOControl(i) && !Character.isWhitespace(i))
                    return false; 
            } 
            return true;
        } catch (EOFException e) {
            return false;
        } 
    }

    /**
     * Mask bit 0x1 swaps context for EmptyCoroutineContext and bit 0x2 sets start to 1; the result
     * is merged with the scope's context. defaultMask is then reused as a flag: start code 2
     * builds a LazyStandaloneCoroutine holding block, and any other code builds a
     * StandaloneCoroutine. The coroutine itself is the returned Job.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaultMask, Object unused) {
        if ((defaultMask & 0x1) != 0)
            context = EmptyCoroutineContext.INSTANCE; 
        if ((defaultMask & 0x2) != 0)
            start = 1; 
        CoroutineContext coroutineContext = CoroutineContextKt.newCoroutineContext(scope, context);
        CoroutineStartValues.check(start);
        if (start == 2) {
            defaultMask = 1;
        } else {
            defaultMask = 0;
        } 
        AbstractCoroutine<Unit> coroutine;
        if (defaultMask != 0) {
            coroutine = new LazyStandaloneCoroutine(coroutineContext, block);
        } else {
            coroutine = new StandaloneCoroutine(coroutineContext, true);
        } 
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * The returned map is immutable.
     */
    public static final <K, V> Map<K, V> singletonMapOf(Pair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map<K, V> map = Collections.singletonMap(pair.first, pair.second);
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    /**
     * Only aShape[1] and bShape[0] are compared. For (2, 3) and (4, 5), the message lists both
     * shapes and ends with 3 (dim 1) != 4 (dim 0).
     */
    public static final void checkMatMulShapes(int[] aShape, int[] bShape) {
        Intrinsics.checkNotNullParameter(aShape, "aShape");
        Intrinsics.checkNotNullParameter(bShape, "bShape");
        if (aShape[1] == bShape[0])
            return; 
        StringBuilder stringBuilder = QueryBuilder.of("Shapes mismatch: shapes ");
        String str = ArraysKt.joinToString(aShape, null, "(", ")", 0, null, null, 57);
        stringBuilder.append(str).append(" and ");
        str = ArraysKt.joinToString(bShape, null, "(", ")", 0, null, null, 57);
        stringBuilder.append(str).append(" not aligned: ");
        stringBuilder.append(aShape[1]).append(" (dim 1) != ");
        stringBuilder.append(bShape[0]).append(" (dim 0)");
        throw new IllegalArgumentException(stringBuilder.toString().toString());
    }

    // Binary search of pos + 1 in the directory; a missing key yields its insertion point
    public static final int binarySearchOffset(SegmentedByteString segmentedByteString, int pos) {
        // directory starts with each segment's cumulative end offset, so the result is the index
        // of the segment holding byte pos.
        int[] directory = segmentedByteString.directory;
        int key = pos + 1;
        int low = 0;
        int length = segmentedByteString.segments.length;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int high = length - 1;
        while (true) {
            int mid;
            if (low <= high) {
                // Addition binds tighter than >>>, and the unsigned shift keeps the midpoint
                // non-negative if the sum overflows.
                mid = low + high >>> 1;
                int value = directory[mid];
                if (value < key) {
                    low = mid + 1;
                    continue;
                } 
                if (value > key) {
                    high = mid - 1;
                    continue;
                } 
            } else {
                // The complement below turns this back into low. For segments of 4 and 6 bytes
                // (directory 4, 10), pos 4 searches 5: low reaches 1 and high falls to 0, so the
                // result is 1, the second segment.
                mid = -low - 1;
            } 
            return (mid < 0) ? (~mid) : mid;
        } 
    }

    /**
     * Rethrows JVM errors, ThreadDeath and LinkageError so a catch of Throwable does not swallow
     * them; anything else returns.
     */
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError)
            throw (VirtualMachineError)throwable; 
        if (throwable instanceof ThreadDeath)
            throw (ThreadDeath)throwable; 
        if (throwable instanceof LinkageError)
            throw (LinkageError)throwable; 
    }

    /**
     * Size 0 gives the shared empty list, size 1 a one-element list built from firstElement, and
     * larger sizes an ArrayList filled in iteration order.
     */
    public static final <T, D extends Dimension> List<T> toList(MultiArray<T, D> array) {
        NDArray ndArray = (NDArray)array;
        switch (ndArray.getSize()) {
            default:
                ArrayList arrayList = new ArrayList<>();
                for (Iterator iterator = ndArray.iterator(); iterator.hasNext();)
                    arrayList.add(iterator.next()); 
                return arrayList;
            case 1:
                return CollectionsJvmKt.listOf(firstElement(array));
            case 0:
                break;
        } 
        return (List)EmptyList.INSTANCE;
    }

    /**
     * An empty map makes next() throw NoSuchElementException.
     */
    public static final <K, V> Map<K, V> firstEntryAsMap(Map<? extends K, ? extends V> map) {
        Map.Entry<K, V> entry = (Map.Entry)map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static final <T> Object withCoroutineContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        CoroutineContext coroutineContext1 = continuation.getContext();
        CoroutineContext coroutineContext2 = coroutineContext1.plus(context);
        CoroutineChecks.ensureActive(coroutineContext2);
        // Reference equality: if merging gave back the same instance, block runs in place with no
        // dispatch.
        if (coroutineContext2 == coroutineContext1) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine(coroutineContext2, continuation);
            return UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        } 
        int i = ContinuationInterceptor.KEY_ID;
        // Same dispatcher: block starts on this thread, with the thread context installed first
        // and restored in finally even if block throws.
        if (Intrinsics.areEqual(coroutineContext2.get(ContinuationInterceptor.Key.INSTANCE), coroutineContext1.get(ContinuationInterceptor.Key.INSTANCE))) {
            UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(coroutineContext2, continuation);
            Object object = ThreadContextKt.updateThreadContext(coroutineContext2, null);
            try {
                return UndispatchedKt.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, block);
            } finally {
                ThreadContextKt.restoreThreadContext(coroutineContext2, object);
            } 
        } 
        // getResult returns the value if block has already finished, or the suspension marker
        // otherwise.
        DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine(coroutineContext2, continuation);
        CancellableKt.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine, null, 4);
        return dispatchedCoroutine.getResult();
    }

    /**
     * Capacity for expectedSize entries under HashMap's 0.75 load factor: 2 gives 3, 3 gives 3 /
     * 0.75 + 1 = 5, and 12 gives 17. From 2^30 up it returns Integer.MAX_VALUE, and a negative
     * size comes back unchanged.
     */
    public static final int hashMapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int)(expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            } 
        } 
        return expectedSize;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
