// Part of the stand-in for io.requery:sqlite-android (not served here): requery's SQLite library carries
// the FTS5 module (with fts5vocab and bm25()), the snowball tokenizer and the spellfix1 extension, which
// the SDK's database uses; Android's SQLite, that this stand-in opens, has FTS4 (with fts4aux and the
// porter tokenizer) but none of those. This is a small working replacement: the SQL the SDK sends is
// translated, statement by statement, into what FTS4 and plain tables can do, so the given SQL stays:
// - an FTS5 external-content table becomes an FTS4 one on the same content table (porter tokenizer in
//   place of snowball); its 'delete' commands in triggers become deletes of the row, run before the
//   content row changes; 'rebuild' is FTS4's own, 'delete-all' empties FTS4's index tables;
// - an fts5vocab 'row' table becomes a view (term, doc, cnt) over an fts4aux table;
// - a spellfix1 table becomes a view over its table of words and ranks (<name>_vocab, as spellfix1 names
//   it), written through the view; a "word MATCH '<term>' AND distance ..." query on it is answered here
//   with the stored words nearest to the term by edit distance (insert and delete 100, substitute 150);
// - bm25(table, weights...) in a query is computed here from FTS4's matchinfo of the matching rows (the
//   FTS5 formula: k1 1.2, b 0.75, weighted columns) and passed in as parameters; an FTS5 prefix phrase
//   "term"* in a MATCH parameter becomes FTS4's term*.
package io.requery.android.database.sqlite;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SqliteExtensions {
    private SqliteExtensions() {
    }

    private static final Pattern CREATE_FTS5 = Pattern.compile(
            "(?is)\\s*CREATE\\s+VIRTUAL\\s+TABLE\\s+(\\w+)\\s+USING\\s+fts5\\s*\\((.*)\\)\\s*;?\\s*");
    private static final Pattern CREATE_VOCAB = Pattern.compile(
            "(?is)\\s*CREATE\\s+VIRTUAL\\s+TABLE\\s+(\\w+)\\s+USING\\s+fts5vocab\\s*\\(\\s*'(\\w+)'\\s*,\\s*'row'\\s*\\)\\s*;?\\s*");
    private static final Pattern CREATE_SPELLFIX = Pattern.compile(
            "(?is)\\s*CREATE\\s+VIRTUAL\\s+TABLE\\s+(\\w+)\\s+USING\\s+spellfix1\\s*(\\(.*\\))?\\s*;?\\s*");
    private static final Pattern CREATE_TRIGGER = Pattern.compile(
            "(?is)\\s*CREATE\\s+TRIGGER\\s+(\\w+)\\s+AFTER\\s+(INSERT|DELETE|UPDATE)\\s+ON\\s+(\\w+)\\s+BEGIN\\s+(.*)\\s+END\\s*;?\\s*");
    private static final Pattern FTS5_DELETE = Pattern.compile(
            "(?is)\\s*INSERT\\s+INTO\\s+(\\w+)\\s*\\(\\s*\\1\\s*,\\s*rowid\\s*,.*\\)\\s*VALUES\\s*\\(\\s*'delete'\\s*,\\s*old\\.(\\w+)\\s*,.*\\)\\s*");
    private static final Pattern DELETE_ALL = Pattern.compile(
            "(?is)\\s*INSERT\\s+INTO\\s+(\\w+)\\s*\\(\\s*\\1\\s*\\)\\s*VALUES\\s*\\(\\s*'delete-all'\\s*\\)\\s*;?\\s*");
    private static final Pattern DROP_TRIGGER = Pattern.compile("(?is)\\s*DROP\\s+TRIGGER\\s+IF\\s+EXISTS\\s+(\\w+)\\s*;?\\s*");
    private static final Pattern DROP_TABLE = Pattern.compile("(?is)\\s*DROP\\s+TABLE\\s+(IF\\s+EXISTS\\s+)?(\\w+)\\s*;?\\s*");
    private static final Pattern SPELLFIX_QUERY = Pattern.compile(
            "(?is)\\s*SELECT\\s+word\\s+FROM\\s+(\\w+)\\s+WHERE\\s+word\\s+MATCH\\s+'((?:[^']|'')*)'"
                    + "\\s+AND\\s+distance\\s*>\\s*0\\s+AND\\s+distance\\s*<=\\s*(\\d+)\\s*");
    private static final Pattern BM25 = Pattern.compile("(?i)bm25\\s*\\(\\s*(\\w+)\\s*((?:,\\s*[-+0-9.eE]+\\s*)*)\\)");
    private static final Pattern MATCH_PARAM = Pattern.compile("(?i)(\\w+)\\s+MATCH\\s+\\?");
    private static final Pattern PREFIX_PHRASE = Pattern.compile("\"((?:[^\"]|\"\")*)\"\\s*\\*");

    /** The statements that stand for [sql] on Android's SQLite; [sql] itself when it needs none. */
    static List<String> translate(SupportSQLiteDatabase db, String sql) {
        Matcher m;
        if ((m = CREATE_FTS5.matcher(sql)).matches()) {
            List<String> columns = new ArrayList<>();
            String content = null;
            for (String arg : splitArgs(m.group(2))) {
                String a = arg.trim();
                int eq = a.indexOf('=');
                // Only the column list and content= carry over: FTS5 options such as
                // content_rowid, tokenize or prefix are dropped, so FTS4 keys the index by the
                // content table's rowid.
                if (eq < 0) {
                    columns.add(a);
                } else if (a.substring(0, eq).trim().equalsIgnoreCase("content")) {
                    content = unquote(a.substring(eq + 1).trim());
                }
            }
            StringBuilder out = new StringBuilder("CREATE VIRTUAL TABLE ").append(m.group(1)).append(" USING fts4(")
                    .append(String.join(", ", columns));
            if (content != null) {
                out.append(", content=\"").append(content).append('"');
            }
            return Collections.singletonList(out.append(", tokenize=porter)").toString());
        }
        if ((m = CREATE_VOCAB.matcher(sql)).matches()) {
            String name = m.group(1);
            // Unlike an fts5vocab 'row' table, which counts by itself, the counts come from
            // fts4aux's rows where col is '*', which total each term across all columns.
            return Arrays.asList(
                    "CREATE VIRTUAL TABLE " + name + "_fts4aux USING fts4aux(" + m.group(2) + ")",
                    "CREATE VIEW " + name + " AS SELECT term, documents AS doc, occurrences AS cnt FROM "
                            + name + "_fts4aux WHERE col = '*'");
        }
        if ((m = CREATE_SPELLFIX.matcher(sql)).matches()) {
            String name = m.group(1);
            // The vocabulary table stores k1 as the lowercased word and leaves k2 empty, where
            // spellfix1 fills k1 and k2 itself; nearestWords reads only word and rank.
            return Arrays.asList(
                    "CREATE TABLE IF NOT EXISTS " + name + "_vocab(id INTEGER PRIMARY KEY, rank INT, langid INT, word TEXT, k1 TEXT, k2 TEXT)",
                    "CREATE VIEW " + name + " AS SELECT word, rank, langid, 0 AS distance FROM " + name + "_vocab",
                    "CREATE TRIGGER " + name + "_insert INSTEAD OF INSERT ON " + name + " BEGIN INSERT INTO " + name
                            + "_vocab(rank, langid, word, k1) VALUES (coalesce(NEW.rank, 1), 0, NEW.word, lower(NEW.word)); END",
                    "CREATE TRIGGER " + name + "_delete INSTEAD OF DELETE ON " + name + " BEGIN DELETE FROM " + name
                            + "_vocab WHERE word = OLD.word; END");
        }
        if ((m = CREATE_TRIGGER.matcher(sql)).matches()) {
            String name = m.group(1);
            String event = m.group(2).toUpperCase(Locale.US);
            List<String> before = new ArrayList<>();
            List<String> after = new ArrayList<>();
            for (String statement : m.group(4).split(";")) {
                if (statement.trim().isEmpty()) {
                    continue;
                }
                Matcher delete = FTS5_DELETE.matcher(statement);
                if (delete.matches()) {
                    // FTS4 reads the old content from the content table, so the row leaves the index
                    // before the content row changes.
                    before.add("DELETE FROM " + delete.group(1) + " WHERE docid = old." + delete.group(2) + ";");
                } else {
                    after.add(statement.trim() + ";");
                }
            }
            // A trigger with no FTS5 'delete' statement comes back unchanged; otherwise it becomes
            // a BEFORE trigger holding the deletes and, if other statements remain, an AFTER
            // trigger under the original name.
            if (before.isEmpty()) {
                return Collections.singletonList(sql);
            }
            List<String> out = new ArrayList<>();
            out.add("CREATE TRIGGER " + name + "_before BEFORE " + event + " ON " + m.group(3) + " BEGIN "
                    + String.join(" ", before) + " END");
            if (!after.isEmpty()) {
                out.add("CREATE TRIGGER " + name + " AFTER " + event + " ON " + m.group(3) + " BEGIN "
                        + String.join(" ", after) + " END");
            }
            return out;
        }
        if ((m = DELETE_ALL.matcher(sql)).matches()) {
            String fts = m.group(1);
            return Arrays.asList("DELETE FROM " + fts + "_segments", "DELETE FROM " + fts + "_segdir",
                    "DELETE FROM " + fts + "_docsize", "DELETE FROM " + fts + "_stat");
        }
        if ((m = DROP_TRIGGER.matcher(sql)).matches()) {
            return Arrays.asList(sql, "DROP TRIGGER IF EXISTS " + m.group(1) + "_before");
        }
        if ((m = DROP_TABLE.matcher(sql)).matches() && isView(db, m.group(2))) {
            String name = m.group(2);
            String companion = name.endsWith("_spellfix") ? name + "_vocab" : name + "_fts4aux";
            return Arrays.asList("DROP VIEW IF EXISTS " + name, "DROP TABLE IF EXISTS " + companion);
        }
        return Collections.singletonList(sql);
    }

    /** A cursor answering [sql] when it needs one of the replacements, else null. */
    static Cursor query(SupportSQLiteDatabase db, String sql, Object[] args, CancellationSignal signal) {
        Matcher m = SPELLFIX_QUERY.matcher(sql);
        if (m.matches()) {
            return nearestWords(db, m.group(1), m.group(2).replace("''", "'"), Integer.parseInt(m.group(3)));
        }
        boolean bm25 = BM25.matcher(sql).find();
        if (!bm25 && !MATCH_PARAM.matcher(sql).find()) {
            return null;
        }
        List<Object> params = new ArrayList<>(args == null ? Collections.emptyList() : Arrays.asList(args));
        Map<String, Object> matchArgs = new LinkedHashMap<>();
        Matcher match = MATCH_PARAM.matcher(sql);
        while (match.find()) {
            // The argument at this index, the number of ? before the marker, is rewritten in place
            // and remembered under the name before MATCH, which is the table that bm25 looks it up
            // by.
            int index = countParams(sql, match.end() - 1);
            if (index < params.size() && params.get(index) instanceof String) {
                String translated = translateMatch((String) params.get(index));
                params.set(index, translated);
                matchArgs.put(match.group(1), translated);
            }
        }
        if (bm25) {
            StringBuilder out = new StringBuilder();
            int last = 0;
            Matcher score = BM25.matcher(sql);
            while (score.find()) {
                String table = score.group(1);
                double[] weights = parseWeights(score.group(2));
                Map<Long, Double> scores = scores(db, table, matchArgs.get(table), weights);
                StringBuilder expression = new StringBuilder();
                List<Object> values = new ArrayList<>();
                // With no MATCH argument for the table, the score is the constant 0.0 for every
                // row, where FTS5 would rank each match.
                if (scores.isEmpty()) {
                    expression.append("0.0");
                } else {
                    expression.append("(CASE ").append(table).append(".rowid");
                    for (Map.Entry<Long, Double> entry : scores.entrySet()) {
                        expression.append(" WHEN ? THEN ?");
                        values.add(entry.getKey());
                        values.add(entry.getValue());
                    }
                    expression.append(" ELSE 0.0 END)");
                }
                // The new parameters go where the expression stands: after every ? before it.
                String before = out + sql.substring(last, score.start());
                // For SELECT bm25(t) FROM t WHERE t MATCH ? with two scored rows, the four values
                // go in at index 0, before the MATCH argument, since no ? precedes the expression.
                params.addAll(Math.min(countParams(before, before.length()), params.size()), values);
                out.append(sql, last, score.start()).append(expression);
                last = score.end();
            }
            out.append(sql.substring(last));
            sql = out.toString();
        }
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, params.toArray());
        return signal == null ? db.query(query) : db.query(query, signal);
    }

    /** The bind arguments of [query], in order. */
    static Object[] argsOf(SupportSQLiteQuery query) {
        Object[] args = new Object[query.getArgCount()];
        query.bindTo(new SupportSQLiteProgram() {
            @Override public void bindNull(int index) { args[index - 1] = null; }
            @Override public void bindLong(int index, long value) { args[index - 1] = value; }
            @Override public void bindDouble(int index, double value) { args[index - 1] = value; }
            @Override public void bindString(int index, String value) { args[index - 1] = value; }
            @Override public void bindBlob(int index, byte[] value) { args[index - 1] = value; }
            @Override public void clearBindings() { Arrays.fill(args, null); }
            @Override public void close() { }
        });
        return args;
    }

    private static boolean isView(SupportSQLiteDatabase db, String name) {
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'view' AND name = ?", new Object[] {name})) {
            return cursor.moveToFirst();
        }
    }

    private static List<String> splitArgs(String args) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < args.length(); i++) {
            char c = args.charAt(i);
            if (c == '\'') quoted = !quoted;
            else if (!quoted && c == '(') depth++;
            else if (!quoted && c == ')') depth--;
            else if (!quoted && depth == 0 && c == ',') {
                out.add(args.substring(start, i));
                start = i + 1;
            }
        }
        out.add(args.substring(start));
        return out;
    }

    private static String unquote(String value) {
        return value.length() >= 2 && (value.charAt(0) == '\'' || value.charAt(0) == '"')
                ? value.substring(1, value.length() - 1) : value;
    }

    /** The number of ? parameters in [sql] before [end], outside string literals. */
    private static int countParams(String sql, int end) {
        int count = 0;
        boolean quoted = false;
        for (int i = 0; i < end && i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') quoted = !quoted;
            else if (c == '?' && !quoted) count++;
        }
        return count;
    }

    /** FTS5's "term"* prefix phrases as FTS4 writes them: term* for a plain word, else the phrase. */
    static String translateMatch(String match) {
        Matcher m = PREFIX_PHRASE.matcher(match);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String term = m.group(1).replace("\"\"", "\"");
            // A single word keeps its prefix star ("app"* gives app*); any other phrase keeps its
            // quotes but loses the star, so "new yo"* matches only the whole phrase new yo.
            String replacement = term.matches("\\w+") ? term + "*" : "\"" + term.replace("\"", "") + "\"";
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static double[] parseWeights(String group) {
        String[] parts = group.split(",");
        List<Double> weights = new ArrayList<>();
        for (String part : parts) {
            if (!part.trim().isEmpty()) weights.add(Double.parseDouble(part.trim()));
        }
        double[] out = new double[weights.size()];
        for (int i = 0; i < out.length; i++) out[i] = weights.get(i);
        return out;
    }

    /** FTS5's bm25 of each row of [table] that [match] finds, from FTS4's matchinfo('pcnalx'). */
    private static Map<Long, Double> scores(SupportSQLiteDatabase db, String table, Object match, double[] weights) {
        Map<Long, Double> scores = new LinkedHashMap<>();
        if (match == null) return scores;
        String sql = "SELECT rowid, matchinfo(" + table + ", 'pcnalx') FROM " + table + " WHERE " + table + " MATCH ?";
        try (Cursor cursor = db.query(sql, new Object[] {match})) {
            while (cursor.moveToNext()) {
                scores.put(cursor.getLong(0), bm25(cursor.getBlob(1), weights));
            }
        }
        return scores;
    }

    static double bm25(byte[] blob, double[] weights) {
        ByteBuffer buffer = ByteBuffer.wrap(blob).order(ByteOrder.nativeOrder());
        int[] info = new int[blob.length / 4];
        for (int i = 0; i < info.length; i++) info[i] = buffer.getInt();
        // 'pcnalx' lays out p, c and n, then c average column lengths, c lengths for this row,
        // then three ints per phrase and column; only the first (hits in this row) and third (rows
        // with a hit) are read.
        int phrases = info[0], columns = info[1], rows = info[2];
        double averageLength = 0, length = 0;
        for (int c = 0; c < columns; c++) {
            averageLength += info[3 + c];
            length += info[3 + columns + c];
        }
        int x = 3 + 2 * columns;
        double k1 = 1.2, b = 0.75, score = 0;
        for (int p = 0; p < phrases; p++) {
            double frequency = 0;
            int rowsWithHit = 0;
            for (int c = 0; c < columns; c++) {
                int cell = x + 3 * (p * columns + c);
                frequency += (c < weights.length ? weights[c] : 1.0) * info[cell];
                // FTS5 counts the rows that hold the phrase in any column; here the count is the
                // largest per-column one, so for a phrase spread over columns it can come out
                // lower.
                rowsWithHit = Math.max(rowsWithHit, info[cell + 2]);
            }
            double idf = Math.log((rows - rowsWithHit + 0.5) / (rowsWithHit + 0.5));
            if (idf <= 0) idf = 1e-6;
            double norm = averageLength > 0 ? length / averageLength : 1;
            score += idf * frequency * (k1 + 1) / (frequency + k1 * (1 - b + b * norm));
        }
        // Example: 100 rows, 9 with a hit, give idf ln(91.5/9.5) ≈ 2.27; frequency 1 at average
        // length adds 2.27 × 2.2 / 2.2 = 2.27, returned as -2.27, so that better matches sort
        // lower, as in FTS5.
        return -score;
    }

    /** spellfix1's answer: the stored words within [maxDistance] of [term], nearest (then best ranked) first. */
    private static Cursor nearestWords(SupportSQLiteDatabase db, String table, String term, int maxDistance) {
        // spellfix1 narrows candidates by its phonetic k2 key; this reads every stored word,
        // compares lowercased, and skips exact matches (distance 0), as the query's distance > 0
        // asks.
        List<Object[]> found = new ArrayList<>();
        String word = term.toLowerCase(Locale.ROOT);
        try (Cursor cursor = db.query("SELECT word, rank FROM " + table + "_vocab")) {
            while (cursor.moveToNext()) {
                String candidate = cursor.getString(0);
                if (candidate == null) continue;
                int distance = editDistance(word, candidate.toLowerCase(Locale.ROOT));
                if (distance > 0 && distance <= maxDistance) {
                    found.add(new Object[] {candidate, distance, cursor.getLong(1)});
                }
            }
        }
        found.sort((a, c) -> (int) a[1] != (int) c[1] ? Integer.compare((int) a[1], (int) c[1]) : Long.compare((long) c[2], (long) a[2]));
        MatrixCursor out = new MatrixCursor(new String[] {"word", "distance", "rank"});
        for (Object[] row : found.subList(0, Math.min(20, found.size()))) out.addRow(row);
        return out;
    }

    static int editDistance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) previous[j] = j * 100;
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i * 100;
            for (int j = 1; j <= b.length(); j++) {
                // With a = cat, the result is 100 for b = cats (one insertion) and 150 for b = cut
                // (one substitution), so a maxDistance of 100 keeps cats but not cut.
                int substitute = previous[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 150);
                current[j] = Math.min(substitute, Math.min(previous[j] + 100, current[j - 1] + 100));
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return previous[b.length()];
    }

    /** The open helper whose databases translate, and whose callback gets a translating database. */
    static SupportSQLiteOpenHelper.Callback wrap(SupportSQLiteOpenHelper.Callback callback) {
        return new SupportSQLiteOpenHelper.Callback(callback.version) {
            @Override public void onConfigure(SupportSQLiteDatabase db) { callback.onConfigure(new Db(db)); }
            @Override public void onCreate(SupportSQLiteDatabase db) { callback.onCreate(new Db(db)); }
            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) { callback.onUpgrade(new Db(db), oldVersion, newVersion); }
            @Override public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) { callback.onDowngrade(new Db(db), oldVersion, newVersion); }
            @Override public void onOpen(SupportSQLiteDatabase db) { callback.onOpen(new Db(db)); }
            @Override public void onCorruption(SupportSQLiteDatabase db) { callback.onCorruption(new Db(db)); }
        };
    }

    static SupportSQLiteOpenHelper wrap(SupportSQLiteOpenHelper helper) {
        return new SupportSQLiteOpenHelper() {
            @Override public String getDatabaseName() { return helper.getDatabaseName(); }
            @Override public void setWriteAheadLoggingEnabled(boolean enabled) { helper.setWriteAheadLoggingEnabled(enabled); }
            @Override public SupportSQLiteDatabase getWritableDatabase() { return new Db(helper.getWritableDatabase()); }
            @Override public SupportSQLiteDatabase getReadableDatabase() { return new Db(helper.getReadableDatabase()); }
            @Override public void close() { helper.close(); }
        };
    }

    /** A database that translates what it is sent and hands everything on to Android's. */
    static final class Db implements SupportSQLiteDatabase {
        private final SupportSQLiteDatabase real;

        Db(SupportSQLiteDatabase real) {
            this.real = real;
        }

        @Override
        public SupportSQLiteStatement compileStatement(String sql) {
            List<String> statements = translate(real, sql);
            if (statements.size() == 1) return real.compileStatement(statements.get(0));
            return new Statements(real, statements);
        }

        @Override
        public void execSQL(String sql) {
            for (String statement : translate(real, sql)) real.execSQL(statement);
        }

        @Override
        public void execSQL(String sql, Object[] bindArgs) {
            List<String> statements = translate(real, sql);
            if (statements.size() == 1) real.execSQL(statements.get(0), bindArgs);
            else for (String statement : statements) real.execSQL(statement);
        }

        @Override
        public Cursor query(String sql) {
            Cursor cursor = SqliteExtensions.query(real, sql, null, null);
            return cursor != null ? cursor : real.query(sql);
        }

        @Override
        public Cursor query(String sql, Object[] bindArgs) {
            Cursor cursor = SqliteExtensions.query(real, sql, bindArgs, null);
            return cursor != null ? cursor : real.query(sql, bindArgs);
        }

        @Override
        public Cursor query(SupportSQLiteQuery query) {
            Cursor cursor = SqliteExtensions.query(real, query.getSql(), argsOf(query), null);
            return cursor != null ? cursor : real.query(query);
        }

        @Override
        public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
            Cursor cursor = SqliteExtensions.query(real, query.getSql(), argsOf(query), cancellationSignal);
            return cursor != null ? cursor : real.query(query, cancellationSignal);
        }

        @Override public void beginTransaction() { real.beginTransaction(); }
        @Override public void beginTransactionNonExclusive() { real.beginTransactionNonExclusive(); }
        @Override public void beginTransactionWithListener(android.database.sqlite.SQLiteTransactionListener listener) { real.beginTransactionWithListener(listener); }
        @Override public void beginTransactionWithListenerNonExclusive(android.database.sqlite.SQLiteTransactionListener listener) { real.beginTransactionWithListenerNonExclusive(listener); }
        @Override public void endTransaction() { real.endTransaction(); }
        @Override public void setTransactionSuccessful() { real.setTransactionSuccessful(); }
        @Override public boolean inTransaction() { return real.inTransaction(); }
        @Override public boolean isDbLockedByCurrentThread() { return real.isDbLockedByCurrentThread(); }
        @Override public boolean yieldIfContendedSafely() { return real.yieldIfContendedSafely(); }
        @Override public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) { return real.yieldIfContendedSafely(sleepAfterYieldDelay); }
        @Override public boolean isExecPerConnectionSQLSupported() { return real.isExecPerConnectionSQLSupported(); }
        @Override public void execPerConnectionSQL(String sql, Object[] bindArgs) { real.execPerConnectionSQL(sql, bindArgs); }
        @Override public int getVersion() { return real.getVersion(); }
        @Override public void setVersion(int version) { real.setVersion(version); }
        @Override public long getMaximumSize() { return real.getMaximumSize(); }
        @Override public long setMaximumSize(long numBytes) { return real.setMaximumSize(numBytes); }
        @Override public long getPageSize() { return real.getPageSize(); }
        @Override public void setPageSize(long numBytes) { real.setPageSize(numBytes); }
        @Override public long insert(String table, int conflictAlgorithm, android.content.ContentValues values) { return real.insert(table, conflictAlgorithm, values); }
        @Override public int delete(String table, String whereClause, Object[] whereArgs) { return real.delete(table, whereClause, whereArgs); }
        @Override public int update(String table, int conflictAlgorithm, android.content.ContentValues values, String whereClause, Object[] whereArgs) { return real.update(table, conflictAlgorithm, values, whereClause, whereArgs); }
        @Override public boolean isReadOnly() { return real.isReadOnly(); }
        @Override public boolean isOpen() { return real.isOpen(); }
        @Override public boolean needUpgrade(int newVersion) { return real.needUpgrade(newVersion); }
        @Override public String getPath() { return real.getPath(); }
        @Override public void setLocale(Locale locale) { real.setLocale(locale); }
        @Override public void setMaxSqlCacheSize(int cacheSize) { real.setMaxSqlCacheSize(cacheSize); }
        @Override public void setForeignKeyConstraintsEnabled(boolean enabled) { real.setForeignKeyConstraintsEnabled(enabled); }
        @Override public boolean enableWriteAheadLogging() { return real.enableWriteAheadLogging(); }
        @Override public void disableWriteAheadLogging() { real.disableWriteAheadLogging(); }
        @Override public boolean isWriteAheadLoggingEnabled() { return real.isWriteAheadLoggingEnabled(); }
        @Override public List<android.util.Pair<String, String>> getAttachedDbs() { return real.getAttachedDbs(); }
        @Override public boolean isDatabaseIntegrityOk() { return real.isDatabaseIntegrityOk(); }
        @Override public void close() throws java.io.IOException { real.close(); }
    }

    /** Several translated statements compiled as one; they take no parameters. */
    private static final class Statements implements SupportSQLiteStatement {
        private final SupportSQLiteDatabase db;
        private final List<String> statements;

        Statements(SupportSQLiteDatabase db, List<String> statements) {
            this.db = db;
            this.statements = statements;
        }

        @Override public void execute() { for (String statement : statements) db.execSQL(statement); }
        /**
         * Bindings are ignored and the results are fixed, 0 changed rows and -1 for an insert,
         * unlike a compiled framework statement, which reports what its run did.
         */
        @Override public int executeUpdateDelete() { execute(); return 0; }
        @Override public long executeInsert() { execute(); return -1; }
        @Override public long simpleQueryForLong() { throw new UnsupportedOperationException(); }
        @Override public String simpleQueryForString() { throw new UnsupportedOperationException(); }
        @Override public void bindNull(int index) { }
        @Override public void bindLong(int index, long value) { }
        @Override public void bindDouble(int index, double value) { }
        @Override public void bindString(int index, String value) { }
        @Override public void bindBlob(int index, byte[] value) { }
        @Override public void clearBindings() { }
        @Override public void close() { }
    }
}
