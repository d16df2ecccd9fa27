// Stand-in for the Kotlin standard library facades the code reaches under one shortened name; each
// member hands on to the real one: d CloseableKt.closeFinally, t/u CollectionsKt.listOf,
// P/Q CollectionsKt.throwCountOverflow/throwIndexOverflow, R kotlinx.datetime toLocalDateTime.
package me;

import java.io.Closeable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.TimeZoneKt;

public final class a_2 {
    private a_2() {
    }

    public static void d(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static <T> List<T> t(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> u(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void P() {
        CollectionsKt.throwCountOverflow();
    }

    public static void Q() {
        CollectionsKt.throwIndexOverflow();
    }

    // Instant.toLocalDateTime(timeZone); p of the result is the java.time value, as in the real class.
    public static LocalDateTime R(ji.d_2 instant, ji.f_2 timeZone) {
        kotlinx.datetime.LocalDateTime value =
                TimeZoneKt.toLocalDateTime(ConvertersKt.toKotlinInstant(instant.p), timeZone);
        return new LocalDateTime(ConvertersKt.toJavaLocalDateTime(value));
    }

    // Stand-in for kotlinx.datetime.LocalDateTime (final), whose p the code reads.
    public static final class LocalDateTime {
        public final java.time.LocalDateTime p;

        LocalDateTime(java.time.LocalDateTime value) {
            this.p = value;
        }
    }
}
