/*
 * Bundles several unrelated callbacks into one class: the int mode fixed at construction picks the
 * branch apply runs, while readFromJson and extract ignore the mode. apply covers database
 * handles, wrapping a throwable in a timeout error, joining blobs from a cursor, building a
 * delayed stream and mapping strings to emoji. readFromJson builds a thread record from a JSON
 * object, and extract reads the minimum SDK level from a context.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MultiModeFunction implements mapping.Mapper, store.Operators.Op, parsing.Json.Parser, report.ReaderFactory.JsonParser, components.Lifecycle.Listener, rx.Consumer2 {
    public static final MultiModeFunction MODE_0 = new MultiModeFunction(0);
    public static final MultiModeFunction MODE_1 = new MultiModeFunction(1);
    public static final MultiModeFunction MODE_2 = new MultiModeFunction(2);
    public static final MultiModeFunction MODE_3 = new MultiModeFunction(3);
    public static final MultiModeFunction MODE_4 = new MultiModeFunction(4);
    public static final MultiModeFunction MODE_5 = new MultiModeFunction(5);
    public static final MultiModeFunction MODE_6 = new MultiModeFunction(6);
    public static final MultiModeFunction MODE_7 = new MultiModeFunction(7);

    /**
     * Chooses the apply branch; any value other than 0, 1, 2 or 6 falls through to the string-list
     * mapping.
     */
    public final int mode;

    public MultiModeFunction(int i) {
        this.mode = i;
    }

    @Override
    public Object apply(Object c) {
        switch (this.mode) {
            case 0:
                return ((sqlite.DbHandle) c).isWriteAheadLoggingEnabled();

            case 1: {
                Throwable e = (Throwable) c;
                encoding.Log logger = store.Operators.LOG;
                // Mode 1 never returns: it always throws, keeping the incoming throwable as the
                // cause.
                throw new storage.TimeoutError("Timed out while trying to open db.", e);
            }

            case 2: {
                // Concatenates the blob chunks of all rows in cursor order.
                Cursor cursor = (Cursor) c;
                encoding.Log logger2 = store.Operators.LOG;
                ArrayList<byte[]> listOfBlobs = new ArrayList<>();
                // Two passes let the output array be sized exactly before copying; for rows
                // holding 3 and 5 bytes, totalSize ends at 8 and the second chunk lands at offset
                // 3. An empty or already exhausted cursor yields a zero-length array.
                int totalSize = 0;
                // Reads from the cursor's current position onward and leaves it past the last row;
                // the cursor is not closed here.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    listOfBlobs.add(blob);
                    totalSize += blob.length;
                }
                byte[] combined = new byte[totalSize];
                int pos = 0;
                for (int i = 0; i < listOfBlobs.size(); ++i) {
                    byte[] chunk = (byte[]) listOfBlobs.get(i);
                    System.arraycopy(chunk, 0, combined, pos, chunk.length);
                    pos += chunk.length;
                }
                return combined;
            }

            case 6: {
                io.reactivex.rxjava3.core.Flowable source = (io.reactivex.rxjava3.core.Flowable) c;
                // Mode 6 first wraps the flowable with a bound argument of 3, then wraps that
                // result in a delayed stream.
                streams.BoundedStream bounded = new streams.BoundedStream<>(source, 3L);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                reactive.TaskScheduler scheduler = scheduling.SchedulerPool.DEFAULT;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Math.max keeps the delay at zero or more, so 1000 is passed, read in
                // milliseconds on the default scheduler pool.
                return new streams.DelayedStream<>(bounded, Math.max(0L, 1000L), unit, scheduler, false);
            }

            default: {
                Iterable iterable = (List) c;
                // Covers modes 3, 4, 5, 7 and any other unlisted value; the argument must be a
                // List of strings or the casts fail.
                ArrayList list = new ArrayList<>(collections.CollectionUtils.sizeOrDefault(iterable, 10));
                for (String s : (Iterable<String>) iterable) {
                    // Each string becomes an emoji with an empty category.
                    list.add(new emoji.vibes.EmojiRepository.Emoji(s, ""));
                }
                return list;
            }
        }
    }

    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        encoder.ReportEncoder reportEncoder = report.ReaderFactory.ENCODER;
        reader.beginObject();
        String name = null;
        Integer importance = null;
        model.ReportList frames = null;
        // Fields may arrive in any order; unrecognised names are skipped with skipValue so the
        // reader stays aligned with the next property.
        while (reader.hasNext()) {
            switch (JsonNameReader.readName(reader)) {
                case "frames":
                    // Each frame is parsed through ResultMapper.MODE_5, whose readFromJson uses
                    // readEntry.
                    frames = report.ReaderFactory.readArray(reader, ResultMapper.MODE_5);
                    continue;
                case "name": {
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                }
                case "importance":
                    importance = reader.nextInt();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // Builds a space-prefixed list of absent required fields; with name and frames missing the
        // message ends in " name frames", and with all present it stays empty and nothing is
        // thrown.
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = text.Strings.concat(missing, " importance");
        }
        if (frames == null) {
            missing = text.Strings.concat(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(text.Strings.concat("Missing required properties:", missing));
        }
        return new model.ThreadRecord(name, importance, frames, null);
    }

    @Override
    public String extract(Object c) {
        ApplicationInfo applicationInfo = ((Context) c).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API level 24, so older devices and a null
        // ApplicationInfo both give an empty string instead of a number.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }
}
