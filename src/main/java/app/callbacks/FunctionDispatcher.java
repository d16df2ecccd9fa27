/*
 * Acts as one of several callbacks, depending on the kind given to the constructor. The static
 * instances use kinds 0, 2, 3, 4, 5 and 6. Only run looks at kind: kind 0 executes a statement and
 * every other kind reads a long from a cursor. The remaining methods do the same work whatever the
 * kind: logging an error, reading a JSON object into a Segment, naming the device type, and
 * building a list of pack items.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import app.keyboard.support.AppLog;
import app.vibes.VibesRepository;
import arch.Task;
import kotlin.jvm.internal.Intrinsics;
import collections.IterableUtils;
import collections.ListUtils;
import com.calsara.keyboard.CalsaraApplication;
import components.Builder;
import components.Observable;
import crashreport.JsonCodec;
import com.google.firebase.encoders.DataEncoder;
import eventstore.Database;
import platforminfo.Parser;
import providers.Defaults;
import report.Record;
import report.Segment;
import rxfunctions.Function;
import rxfunctions.Predicate;
import sqlite.Statement;
import strings.KeyBuilder;
import themeitems.EmptyItem;
import themeitems.PackItem;
import com.google.android.datatransport.Encoding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FunctionDispatcher implements Task, Database.Step, Parser.Listener, Observable.Subscriber, JsonCodec.Reader, Function, Predicate {

    public static final FunctionDispatcher executeStatement = new FunctionDispatcher(0);
    public static final FunctionDispatcher lastInsertIdQuery = new FunctionDispatcher(2);
    public static final FunctionDispatcher sectionBuilder = new FunctionDispatcher(3);
    public static final FunctionDispatcher unusedMarker = new FunctionDispatcher(4);
    public static final FunctionDispatcher cursorLongReader = new FunctionDispatcher(5);
    public static final FunctionDispatcher emptyResultHandler = new FunctionDispatcher(6);

    /**
     * Read only by run: 0 means execute a statement, any other value means read a long from a
     * cursor.
     */
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(Builder builder) {
        // Leaves the builder unchanged.
        Observable.Subscriber<Object> subscriber = Defaults.EMPTY;
    }

    @Override
    public Object run(Object obj) {
        switch (this.kind) {
            case 0:
                ((Statement) obj).execute();
                return null;
            default:
                // Reads column 0 of the next row as a long. An empty cursor yields 0, so a missing
                // row and a stored 0 give the same result.
                Cursor cursor = (Cursor) obj;
                Encoding encoding = Database.DEFAULT;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        }
    }

    @Override
    public void accept(Object obj) {
        // Sends any received throwable to the debug logger.
        Throwable th2 = (Throwable) obj;
        AppLog.DebugLogger debugLogger = AppLog.logger;
        Intrinsics.checkNotNullExpressionValue(th2, "it");
        debugLogger.exception(th2);
    }

    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = JsonCodec.instance;
        jsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            switch (JsonNameReader.readName(jsonReader)) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "uuid":
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    uuid = new String(bytes, Record.charset);
                    break;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The names of missing required keys are joined onto this string with KeyBuilder.concat,
        // in the order baseAddress, size, name.
        String strConcat = "";
        if (baseAddress == null) {
            strConcat = " baseAddress";
        }
        if (size == null) {
            strConcat = KeyBuilder.concat(strConcat, " size");
        }
        if (name == null) {
            strConcat = KeyBuilder.concat(strConcat, " name");
        }
        // A Segment is built only when nothing required is missing. Otherwise the exception lists
        // every missing key, not just the first.
        if (strConcat.isEmpty()) {
            return new Segment(baseAddress, size, name, uuid, null);
        }
        throw new IllegalStateException(KeyBuilder.concat("Missing required properties:", strConcat));
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        int i10 = Build.VERSION.SDK_INT;
        // Checks run in order: television, watch, automotive, then embedded, which is checked only
        // on API 26 or later. The first match wins, so a device reporting both watch and
        // automotive gives "watch". No match gives "".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i10 < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // When hasRecent is true, the result starts with one EmptyItem. One PackItem per pack
        // follows, in input order. For example, two packs with hasRecent true give three items.
        Iterable list = (List) obj;
        Boolean hasRecent = (Boolean) obj2;
        Intrinsics.checkNotNullParameter(list, "sections");
        Intrinsics.checkNotNullParameter(hasRecent, "hasRecent");
        ArrayList arrayList = new ArrayList();
        if (hasRecent.booleanValue()) {
            arrayList.add(new EmptyItem());
        }
        ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
        for (VibesRepository.Pack2 pack2 : (Iterable<VibesRepository.Pack2>) list) {
            arrayList2.add(new PackItem(pack2));
        }
        arrayList.addAll(arrayList2);
        return ListUtils.toList(arrayList);
    }

}
