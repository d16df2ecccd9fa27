// Stand-in for com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
// (Firebase Crashlytics is not on the class path; its parse helpers are private there) under the renamed
// name the merged JSON parsers in app.callbacks use: JsonParser is its ObjectParser (parse() is
// readFromJson()), ENCODER its JSON encoder (the crashreport.JsonCodec one), readArray its parseArray,
// readEntry its parseEventFrame and readNullable its parseCustomAttribute, written from those callers.
// Frame and CustomAttribute hold what the AutoValue report types hold. As in the real (R8-built)
// lambdas, readEntry and readNullable pass a JsonReader IOException on unchanged without declaring it.
// readSet is its parseEvent; Crashlytics' whole event model would outgrow its one caller, so this plain
// stand-in reads the event as maps, lists and values.
package report;

import android.util.JsonReader;
import crashreport.JsonCodec;
import encoder.ReportEncoder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import model.ReportList;

public final class ReaderFactory {
    public static final ReportEncoder ENCODER = new ReportEncoder(JsonCodec.instance);

    private ReaderFactory() {
    }

    public interface JsonParser {
        Object readFromJson(JsonReader reader) throws IOException;
    }

    public static ReportList readArray(JsonReader reader, JsonParser parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.readFromJson(reader));
        }
        reader.endArray();
        return ReportList.from(items);
    }

    public static Frame readEntry(JsonReader reader) {
        try {
            Long pc = null;
            String symbol = null;
            String file = null;
            Long offset = null;
            Integer importance = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "importance":
                        importance = reader.nextInt();
                        break;
                    case "file":
                        file = reader.nextString();
                        break;
                    case "offset":
                        offset = reader.nextLong();
                        break;
                    case "pc":
                        pc = reader.nextLong();
                        break;
                    case "symbol":
                        symbol = reader.nextString();
                        if (symbol == null) {
                            throw new NullPointerException("Null symbol");
                        }
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            String missing = "";
            if (pc == null) {
                missing += " pc";
            }
            if (symbol == null) {
                missing += " symbol";
            }
            if (offset == null) {
                missing += " offset";
            }
            if (importance == null) {
                missing += " importance";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Frame(pc, symbol, file, offset, importance);
        } catch (IOException e) {
            throw ReaderFactory.<RuntimeException>passOn(e);
        }
    }

    public static CustomAttribute readNullable(JsonReader reader) {
        try {
            String key = null;
            String value = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "key":
                        key = reader.nextString();
                        if (key == null) {
                            throw new NullPointerException("Null key");
                        }
                        break;
                    case "value":
                        value = reader.nextString();
                        if (value == null) {
                            throw new NullPointerException("Null value");
                        }
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            String missing = "";
            if (key == null) {
                missing += " key";
            }
            if (value == null) {
                missing += " value";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CustomAttribute(key, value);
        } catch (IOException e) {
            throw ReaderFactory.<RuntimeException>passOn(e);
        }
    }

    /**
     * Unlike Crashlytics' parseEvent, which skips unknown names and throws IllegalStateException
     * when a required field such as timestamp is missing, this keeps every name, requires none and
     * accepts any JSON value at the top level, object or not; nested objects keep their key order
     * through the LinkedHashMap.
     */
    public static Object readSet(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.put(reader.nextName(), readSet(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(readSet(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // Every number comes back as a Double, integral or not ("5" gives 5.0), so a long
                // above 2^53, such as a large timestamp, loses its low digits; Crashlytics' own
                // event parser reads its timestamp with nextLong into its typed event.
                return Double.parseDouble(reader.nextString());
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T passOn(Throwable error) throws T {
        throw (T) error;
    }

    public static final class Frame {
        public final long pc;
        public final String symbol;
        public final String file;
        public final long offset;
        public final int importance;

        Frame(long pc, String symbol, String file, long offset, int importance) {
            this.pc = pc;
            this.symbol = symbol;
            this.file = file;
            this.offset = offset;
            this.importance = importance;
        }
    }

    public static final class CustomAttribute {
        public final String key;
        public final String value;

        CustomAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
