/*
 * Collects unrelated callback bodies in one class, with the kind given to the constructor choosing
 * the branch. The static instances use kinds 0, 1, 2 and 4 through 12. run and accept switch on
 * kind; isValidEvent, getUnknownId, extract and readValue behave the same for every kind. run
 * handles statement inserts, lock-timeout conversion, record encoding, document serialization and
 * list pass-through. accept handles error logging and search-result delivery.
 */
package app.callbacks;

import android.content.Context;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.events.MochaEventsSdkKt;
import com.qualeren.sdk.internal.repository.search.SearchWorker;

import app.keyboard.support.AppLog;
import app.registry.Serializers;
import arch.Task;
import android.util.Pair;
import base.Unit;
import kotlin.jvm.internal.Intrinsics;
import crashreport.JsonCodec;
import documents.Document;
import eventstore.Database;
import util.NotificationUtil;
import platforminfo.Parser;
import reactive.Event;
import report.Record;
import rxfunctions.Consumer2;
import rxfunctions.Function;
import rxfunctions.Supplier;
import serialization.Codec;
import sqlite.Statement;
import streaming.StreamWriter;
import sync.LockTimeoutException;
import tasks.Input;
import tasks.Mapper;
import com.google.android.datatransport.Encoding;
import transport.JsonReadable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

public final class ValueMapper implements Task, Database.Step, Parser.Listener, JsonCodec.Reader, JsonReadable, Mapper, Consumer2, Function, Supplier {

    public static final ValueMapper executeInsert = new ValueMapper(0);
    public static final ValueMapper timeoutErrorHandler = new ValueMapper(1);
    public static final ValueMapper loadOne = new ValueMapper(2);
    public static final ValueMapper encodeBytes = new ValueMapper(4);
    public static final ValueMapper compressToBytes = new ValueMapper(5);
    public static final ValueMapper passThrough = new ValueMapper(6);
    public static final ValueMapper passList = new ValueMapper(7);
    public static final ValueMapper reportStickerError = new ValueMapper(8);
    public static final ValueMapper reportMochaError = new ValueMapper(9);
    public static final ValueMapper deliverResults = new ValueMapper(10);
    public static final ValueMapper reportEventError = new ValueMapper(11);
    public static final ValueMapper toUnit = new ValueMapper(12);

    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValidEvent(Object obj) {
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        Object value = event.value;
        // True when the event's value is null or an ErrorNotification. Any other non-null value
        // gives false.
        return !(value != null && !(value instanceof NotificationUtil.ErrorNotification));
    }

    @Override
    public Object getUnknownId(Input input) {
        // Ignores the input and always returns -1.
        Object marker = codes.StatusCodes.DEFAULT;
        return -1;
    }

    @Override
    public Object run(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the row id reported by executeInsert.
                return ((Statement) obj).executeInsert();
            case 1:
                Throwable th2 = (Throwable) obj;
                Encoding encoding = Database.DEFAULT;
                // Kind 1 never returns: any throwable is wrapped as the cause of a
                // LockTimeoutException and thrown.
                throw new LockTimeoutException("Timed out while trying to acquire the lock.", th2);
            case 4:
                Record record = (Record) obj;
                // Kind 4 encodes the record to JSON and returns its UTF-8 bytes.
                return Codec.instance.toJson(record).getBytes(Charset.forName("UTF-8"));
            case 6:
                Document document = (Document) obj;
                // The null checks run first, so a null document or writer fails with
                // NullPointerException before any bytes are written.
                Objects.requireNonNull(document);
                StreamWriter streamWriter = Serializers.writer;
                Objects.requireNonNull(streamWriter);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    streamWriter.write(document, byteArrayOutputStream);
                } catch (IOException unused) {
                    // the target is an in-memory stream; whatever was written is returned
                }
                return byteArrayOutputStream.toByteArray();
            case 7:
                // Kind 7 returns the same list after its null check.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return list;
            default:
                // Any other kind, including 12, null-checks the list, discards it and returns
                // Unit.instance.
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return Unit.instance;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 8:
                // Kind 8 sends the throwable to the debug logger.
                Throwable th2 = (Throwable) obj;
                StickerPackDownloadService.Companion companion = StickerPackDownloadService.Companion;
                AppLog.DebugLogger debugLogger = AppLog.logger;
                Intrinsics.checkNotNullExpressionValue(th2, "it");
                debugLogger.exception(th2);
                break;
            case 11:
                // Kind 11 hands the throwable to handleEventError.
                MochaEventsSdkKt.handleEventError((Throwable) obj);
                break;
            default:
                // The default branch, built for kind 10, takes a pair of search task and results.
                // The task's callback reference is read once. When it holds a callback, the
                // results are passed to it. When it is empty, the results go to the task's live
                // data instead.
                Pair pair = (Pair) obj;
                Object first = pair.first;
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                SearchWorker.SearchTask searchTask = (SearchWorker.SearchTask) first;
                SearchResults searchResults = (SearchResults) pair.second;
                kotlin.jvm.functions.Function1<SearchResults, kotlin.Unit> callback = searchTask.getCallback().get();
                Unit unitInstance;
                if (callback == null) {
                    unitInstance = null;
                } else {
                    callback.invoke(searchResults);
                    unitInstance = Unit.instance;
                }
                // no live callback left, so the results go to the fallback holder
                if (unitInstance == null) {
                    searchTask.getLiveData().i(searchResults);
                }
                break;
        }
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        // Looks up the installer package name for this app. Spaces and slashes are replaced by
        // underscores, so "a b/c" becomes "a_b_c". A null installer gives "".
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public Object readValue(JsonReader jsonReader) {
        // Delegates the whole read to JsonCodec.read.
        return JsonCodec.read(jsonReader);
    }

}
