/*
 * Groups several callbacks behind one class, with the mode set at construction choosing what
 * apply, handleError and readFromJson do. apply turns cursors, statements, sets and stored events
 * into results; handleError either drops or logs a throwable; readFromJson picks between two
 * shared readers. The MODE_ constants are the shared instances; modes 1 and 2 have no constant and
 * are reached only through the constructor.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import priority.PriorityCodes;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public final class ResultMapper implements mapping.Mapper, store.Operators.Op, report.ReaderFactory.JsonParser, rx.Consumer2, rx.Function {

    public static final ResultMapper MODE_0 = new ResultMapper(0);
    public static final ResultMapper MODE_3 = new ResultMapper(3);
    public static final ResultMapper MODE_4 = new ResultMapper(4);
    public static final ResultMapper MODE_5 = new ResultMapper(5);
    public static final ResultMapper MODE_6 = new ResultMapper(6);
    public static final ResultMapper MODE_7 = new ResultMapper(7);
    public static final ResultMapper MODE_8 = new ResultMapper(8);
    public static final ResultMapper MODE_9 = new ResultMapper(9);

    public final int mode;

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object c) {
        int notPresent = 0;
        Object result = null;
        switch (mode) {
            case 0: {
                sqlite.DbHandle db = (sqlite.DbHandle) c;
                // Mode 0 ignores the handle and always returns null.
                return null;
            }

            case 1:
                // Mode 1 runs the statement and returns its affected-row count, boxed.
                return ((sqlite.DbStatement) c).executeUpdateDelete();

            case 3:
                {
                    var describable = (Cursor) c;
                    encoding.Log logger = store.Operators.LOG;
                    ArrayList<Object> rows = new ArrayList<>();
                    // Column 1 supplies the name, column 2 an int priority code and column 3 a
                    // Base64 text payload; column 0 is not read.
                    while (describable.moveToNext()) {
                        transport.Row.Builder row = transport.Row.newBuilder();
                        row.setName(describable.getString(1));
                        int ap = describable.getInt(2);
                        row.setPriority(PriorityCodes.fromValue(ap));
                        String attrs = describable.getString(3);
                        // Flag 0 is Base64.DEFAULT; a null column keeps the payload null instead
                        // of being passed to decode.
                        byte[] payload = attrs == null ? null : Base64.decode(attrs, 0);
                        // The payload is set directly on the implementation builder, so this cast
                        // requires newBuilder to return a RowImpl.Builder.
                        transport.RowImpl.Builder builder = (transport.RowImpl.Builder) row;
                        builder.payload = payload;
                        rows.add(builder.build());
                    }
                    return rows;
                }

            case 6: {
                Set set = (Set) c;
                return new values.Ref<>(set);
            }

            // Reached by modes 2, 4, 5, 7, 8, 9 and any other unlisted mode.
            default: {
                // Maps a stored event to an error, a value or an empty signal.
                reactive.Event event = (reactive.Event) c;
                Object value = event.value;
                boolean isError = value instanceof util.Notification.Error;
                reactive.Signal signal;
                if (isError) {
                    if (isError) {
                        result = ((util.Notification.Error) value).exception;
                    }
                    Objects.requireNonNull(result, "exception is null");
                    functions.Errors.Wrapper wrapper = new functions.Errors.Wrapper<>(result);
                    signal = new signals.ErrorSignal<>(wrapper);
                } else if ((value != null && !(value instanceof util.Notification.Error) ? 1 : notPresent) != 0) {
                    if (value != null && !(value instanceof util.Notification.Error)) {
                        result = value;
                    }
                    Objects.requireNonNull(result);
                    signal = new signals.ValueSignal<>(result);
                } else {
                    signal = signals.Signals.EMPTY;
                }
                return signal;
            }
        }
    }

    @Override
    public void handleError(Object c) {
        switch (mode) {
            case 8: {
                Throwable e = (Throwable) c;
                // Mode 8 discards the throwable without logging.
                return;
            }

            default:
                logging.ErrorReporter.log((Throwable) c);
                return;
        }
    }

    @Override
    public Object readFromJson(JsonReader c) {
        switch (mode) {
            case 4:
                // Mode 4 uses the nullable reader; every other mode, including MODE_5 used for
                // frames, uses readEntry.
                return report.ReaderFactory.readNullable(c);

            default:
                return report.ReaderFactory.readEntry(c);
        }
    }
}
