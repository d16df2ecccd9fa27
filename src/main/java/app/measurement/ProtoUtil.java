/*
 * Helpers for protobuf-style messages. mergeMessage merges one message into another's builder and
 * returns the built result. hashLong and hashBoolean produce field hash codes. The class also
 * holds a shared UTF-8 charset and an empty byte array.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class ProtoUtil {
    public static final Charset UTF8;
    public static final byte[] EMPTY_BYTES;

    public static Object mergeMessage(Object destination, Object source) {
        MessageBuilder builder = ((ProtoMessage) destination).toBuilder();
        ProtoMessage message = (ProtoMessage) source;
        BuilderBase base = (BuilderBase) builder;
        Objects.requireNonNull(base);
        f1_2 gmsBuilder = (f1_2) base;
        // The source must be an instance of the class of the builder's p object, otherwise the
        // merge is refused before anything is copied.
        if (!gmsBuilder.p.getClass().isInstance(message)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        gmsBuilder.j((g1_2) (MessageBase) message);
        return gmsBuilder.m();
    }

    public static int hashLong(long n) {
        // Folds the high 32 bits onto the low ones, as Long.hashCode does; for example, 1L<<32
        // hashes to 1.
        return (int) (n ^ n >>> 32);
    }

    public static int hashBoolean(boolean b) {
        // These are the same constants that Boolean.hashCode uses for true and false.
        return b ? 1231 : 1237;
    }

    static {
        Charset.forName("US-ASCII");
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
    }
}
