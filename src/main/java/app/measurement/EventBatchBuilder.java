/*
 * Chained builder over the m0_2 instance from m0_2.G1(), kept in q. Its add, replace, remove, set
 * and clear methods all follow one pattern. When r is true they call n() and reset r. They then
 * forward q, cast to m0_2, and the argument to a single static m0_2 method, and return this.
 * Getters cast q the same way and read from it without that guard, so the two groups share q and
 * no other state.
 */
package app.measurement;

import base.BuilderOptions;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.q0_2;
import java.util.Collections;
import java.util.List;

public final class EventBatchBuilder extends f1_2 implements ReadableMessage {
    public EventBatchBuilder() {
        super(m0_2.G1());
    }

    /**
     * options is never read, so this constructor behaves exactly like the no-argument one.
     */
    public EventBatchBuilder(BuilderOptions options) {
        super(m0_2.G1());
    }

    /**
     * Takes param.l(), cast to q0_2, rather than the builder itself; a different result type from
     * l() throws ClassCastException here.
     */
    public final EventBatchBuilder addParam(ParamBuilder param) {
        // When r is true, n() runs and r is reset to false, so later calls skip n() until r is
        // true again. Every mutator in this class repeats this guard before it touches q.
        if (r) {
            n();
            r = false;
        }
        m0_2.B0((m0_2) q, (q0_2) param.l());
        return this;
    }

    /**
     * Same effect as addParam, but for a caller that already holds a q0_2 and has no ParamBuilder.
     */
    public final EventBatchBuilder addParamValue(q0_2 param) {
        if (r) {
            n();
            r = false;
        }
        m0_2.B0((m0_2) q, param);
        return this;
    }

    /**
     * Converts the EventBuilder through l() and casts the result to h0_2, the same type getEvent
     * returns.
     */
    public final EventBatchBuilder addExtras(EventBuilder event) {
        if (r) {
            n();
            r = false;
        }
        m0_2.O((m0_2) q, (h0_2) event.l());
        return this;
    }

    /**
     * The Iterable is passed through as given; m0_2.j0 decides how it handles null or empty input.
     */
    public final EventBatchBuilder addItems(Iterable items) {
        if (r) {
            n();
            r = false;
        }
        m0_2.j0((m0_2) q, items);
        return this;
    }

    /**
     * Bulk counterpart to the single-item adds; the iterable is handed over as is, with no element
     * checks here.
     */
    public final EventBatchBuilder addParams(Iterable params) {
        if (r) {
            n();
            r = false;
        }
        m0_2.N((m0_2) q, params);
        return this;
    }

    public final EventBatchBuilder addEvents(Iterable events) {
        if (r) {
            n();
            r = false;
        }
        m0_2.t0((m0_2) q, events);
        return this;
    }

    public final EventBatchBuilder addAllExtras(Iterable extras) {
        if (r) {
            n();
            r = false;
        }
        m0_2.w0((m0_2) q, extras);
        return this;
    }

    /**
     * index is passed through unchecked, so any range handling happens in m0_2.m0.
     */
    public final EventBatchBuilder removeParam(int index) {
        if (r) {
            n();
            r = false;
        }
        m0_2.m0((m0_2) q, index);
        return this;
    }

    /**
     * Like removeParam, this leaves the index check to m0_2.K.
     */
    public final EventBatchBuilder removeEvent(int index) {
        if (r) {
            n();
            r = false;
        }
        m0_2.K((m0_2) q, index);
        return this;
    }

    // Setters

    public final EventBatchBuilder setParamAt(int i, q0_2 param) {
        // Each setter below repeats the r/n() guard first, then makes one m0_2 call, so argument
        // checks happen only inside those calls.
        if (r) { n(); r = false; }
        // Replaces by position with an already built q0_2, the type getParam(i) returns.
        m0_2.A0((m0_2) q, i, param);
        return this;
    }

    /**
     * Unlike setParamAt, this takes a builder and stores its l() result cast to h0_2.
     */
    public final EventBatchBuilder setItemAt(int i, EventBuilder item) {
        if (r) { n(); r = false; }
        m0_2.L((m0_2) q, i, (h0_2) item.l());
        return this;
    }

    public final EventBatchBuilder setPackage(String value) {
        if (r) { n(); r = false; }
        m0_2.P0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setPlatform(String value) {
        if (r) { n(); r = false; }
        m0_2.T((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setModel(String value) {
        if (r) { n(); r = false; }
        m0_2.S((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setLanguage(String value) {
        if (r) { n(); r = false; }
        m0_2.u0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setId(String value) {
        if (r) { n(); r = false; }
        m0_2.X((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setContent(String value) {
        if (r) { n(); r = false; }
        m0_2.L0((m0_2) q, value);
        return this;
    }

    /**
     * Takes an int, whereas getFlags returns a long read through a different m0_2 method.
     */
    public final EventBatchBuilder setFlags(int value) {
        if (r) { n(); r = false; }
        m0_2.e0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setCategory(String value) {
        if (r) { n(); r = false; }
        m0_2.h0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setAction(String value) {
        if (r) { n(); r = false; }
        m0_2.l0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setSize(int value) {
        if (r) { n(); r = false; }
        m0_2.z0((m0_2) q, value);
        return this;
    }

    /**
     * The long-valued setters pass their values through unchanged, with no range or sign checks
     * here.
     */
    public final EventBatchBuilder setSessionId(long value) {
        if (r) { n(); r = false; }
        m0_2.E0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setClientProviderId(long value) {
        if (r) { n(); r = false; }
        m0_2.I0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setUserId(long value) {
        if (r) { n(); r = false; }
        m0_2.D0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setBrand(String value) {
        if (r) { n(); r = false; }
        m0_2.b0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setTimestamp(long value) {
        if (r) { n(); r = false; }
        m0_2.V((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setStartTime(long value) {
        if (r) { n(); r = false; }
        m0_2.d0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setAppId(String value) {
        if (r) { n(); r = false; }
        m0_2.f0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setAppVersion(String value) {
        if (r) { n(); r = false; }
        m0_2.U((m0_2) q, value);
        return this;
    }

    /**
     * Takes a boolean rather than a number, so it can only switch a value on or off.
     */
    public final EventBatchBuilder setServerTimestamp(boolean value) {
        if (r) { n(); r = false; }
        m0_2.Z((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setName(String value) {
        if (r) { n(); r = false; }
        m0_2.s0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setEndTime(long value) {
        if (r) { n(); r = false; }
        m0_2.G0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setOriginId(String value) {
        if (r) { n(); r = false; }
        m0_2.N0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setEnabled(boolean value) {
        if (r) { n(); r = false; }
        m0_2.i0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setData(int value) {
        if (r) { n(); r = false; }
        m0_2.Q0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setIndex(int value) {
        if (r) { n(); r = false; }
        m0_2.C0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setRetries(long value) {
        if (r) { n(); r = false; }
        m0_2.p0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setVersion(long value) {
        if (r) { n(); r = false; }
        m0_2.P((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setUptime(long value) {
        if (r) { n(); r = false; }
        m0_2.Q((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setViewId(String value) {
        if (r) { n(); r = false; }
        m0_2.y0((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setBatchId(long value) {
        if (r) { n(); r = false; }
        m0_2.I((m0_2) q, value);
        return this;
    }

    public final EventBatchBuilder setEventCount(long value) {
        if (r) { n(); r = false; }
        m0_2.F0((m0_2) q, value);
        return this;
    }

    /**
     * Last setter; the clearers below use the same guard and take no argument.
     */
    public final EventBatchBuilder setRegion(String value) {
        if (r) { n(); r = false; }
        m0_2.M((m0_2) q, value);
        return this;
    }

    // Clearers

    public final EventBatchBuilder clearName() {
        // Each clearer makes one argument-free m0_2 call on q after the guard.
        if (r) { n(); r = false; }
        m0_2.g0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearTimestamp() {
        if (r) { n(); r = false; }
        m0_2.a0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearOrigin() {
        if (r) { n(); r = false; }
        m0_2.M0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder fail() {
        if (r) { n(); r = false; }
        m0_2 message = (m0_2) q;
        int marker = m0_2.zza;
        throw null;
    }

    public final EventBatchBuilder clearSource() {
        if (r) { n(); r = false; }
        m0_2.J0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearVersion() {
        if (r) { n(); r = false; }
        m0_2.H0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearTag() {
        if (r) { n(); r = false; }
        m0_2.Y((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearLabel() {
        if (r) { n(); r = false; }
        m0_2.v0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearExtras() {
        if (r) { n(); r = false; }
        m0_2.o0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearStatus() {
        if (r) { n(); r = false; }
        m0_2.K0((m0_2) q);
        return this;
    }

    /**
     * Pairs with addEvents and removeEvent as a way to change the same batch content as a whole.
     */
    public final EventBatchBuilder clearEvents() {
        if (r) { n(); r = false; }
        m0_2.n0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearUserId() {
        if (r) { n(); r = false; }
        m0_2.W((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearUser() {
        if (r) { n(); r = false; }
        m0_2.k0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearDebug() {
        if (r) { n(); r = false; }
        m0_2.c0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearFlags() {
        if (r) { n(); r = false; }
        m0_2.O0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearRetries() {
        if (r) { n(); r = false; }
        m0_2.x0((m0_2) q);
        return this;
    }

    public final EventBatchBuilder clearPlatform() {
        if (r) { n(); r = false; }
        m0_2.J((m0_2) q);
        return this;
    }

    // Accessors

    public final com.google.android.gms.internal.measurement.q0_2 getParam(int i) {
        // Accessors skip the r/n() guard and read q directly.
        return ((m0_2) q).H1(i);
    }

    public final h0_2 getEvent(int i) {
        return ((m0_2) q).E1(i);
    }

    /**
     * Reads the count through a separate m0_2 method (o1), so it is not computed from getParam.
     */
    public final int getParamCount() {
        return ((m0_2) q).o1();
    }

    public final int getEventCount() {
        return ((m0_2) q).s1();
    }

    public final String getName() {
        return ((m0_2) q).J1();
    }

    public final String getEventName() {
        return ((m0_2) q).y();
    }

    public final List getExtrasList() {
        // Collections.unmodifiableList returns a read-only view, not a copy, of what G() returns.
        // Mutators on this builder are the way to change it.
        return Collections.unmodifiableList(((m0_2) q).G());
    }

    public final List getItemsList() {
        // Same read-only view approach as getExtrasList, applied to the list from H().
        return Collections.unmodifiableList(((m0_2) q).H());
    }

    public final long getFlags() {
        return ((m0_2) q).x1();
    }

    public final long getLastTimestamp() {
        return ((m0_2) q).B1();
    }
}
