/*
 * Keeps a word-to-frequency map and a previous-word-to-next-word count table in memory, loaded
 * from the text file on the first query and written back whole by flush. One read-write lock
 * guards both maps: queries take the read lock, loading and updates the write lock. Updates are
 * wrapped in the Runnable classes at the end and handed to queueTask; flush queues the file write
 * behind them, and waitAllTasksForTests waits for the queue to drain.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.text.TextUtils;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.BinaryDictionaryUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.ExecutorUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.keyboard.support.AppLog;

/**
 * A dictionary that can grow while the keyboard runs: words with frequencies, and counts of which
 * word followed which. With a file it is read from and written back to that file as plain text
 * ("word TAB frequency", or "previous TAB word TAB count" for a pair). Writes run on a background
 * executor, one at a time.
 */
public abstract class ExpandableBinaryDictionary extends Dictionary {
    public static final int MAX_SUGGESTIONS = 18;

    public final Context mContext;
    public final String dictName;
    public final Locale locale;
    public final File dictFile;
    /**
     * Guards unigrams and bigrams, which are plain HashMaps; any code touching them from outside
     * this class must hold it, the write lock for any change.
     */
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    /** Word to frequency. */
    public final HashMap<String, Integer> unigrams = new HashMap<>();
    /** Previous word to the words that followed it, with counts. */
    public final HashMap<String, HashMap<String, Integer>> bigrams = new HashMap<>();
    /**
     * Volatile so the unsynchronized first check in reloadIfRequired sees a value set on another
     * thread; it becomes true even when the file was missing or unreadable, so a failed load is
     * not retried.
     */
    public volatile boolean loaded;

    public ExpandableBinaryDictionary(final Context context, final String dictName,
            final Locale locale, final String dictType, final File dictFile) {
        super(dictType, locale);
        mContext = context;
        this.dictName = dictName;
        this.locale = locale;
        this.dictFile = dictFile;
    }

    /** Loads the words; the default reads the dictionary file, if there is one. */
    public void open() {
        // A missing file leaves both maps empty; writeToFile creates it on the first flush.
        if (dictFile == null || !dictFile.exists()) return;
        // The lock is taken before the try so finally always releases it, also when opening the
        // file itself throws.
        rwLock.writeLock().lock();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(dictFile), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // "hello\t120" sets hello to 120; "i\tam\t3" adds 3 to the pair i then am; lines
                // with any other number of fields are ignored.
                final String[] parts = line.split("\t");
                if (parts.length == 2) {
                    // A repeated word line overwrites the earlier frequency, whereas repeated pair
                    // lines add up in addNgramEntry.
                    unigrams.put(parts[0], Integer.parseInt(parts[1]));
                } else if (parts.length == 3) {
                    addNgramEntry(parts[0], parts[1], Integer.parseInt(parts[2]));
                }
            }
        } catch (final IOException | NumberFormatException e) {
            // A bad number ends the load at that line; the entries read before it stay in the
            // maps.
            AppLog.warn(e, "Cannot read dictionary " + dictFile);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    /** Loads the dictionary the first time it is needed. */
    public void reloadIfRequired() {
        // Double-checked: the fast check skips locking once loaded, and the re-check inside
        // synchronized makes open run a single time when two threads query first.
        if (loaded) return;
        synchronized (this) {
            if (loaded) return;
            open();
            loaded = true;
        }
    }

    public void queueTask(final Runnable task) {
        // The executor is looked up by dictName.
        ExecutorUtils.getBackgroundExecutor(dictName).execute(task);
    }

    /** Writes the words back to the dictionary file, after the queued tasks. */
    public void flush() {
        // Dictionaries without a file never write; loading first means a flush before any query
        // writes the file's words back rather than overwriting them with empty maps.
        if (dictFile == null) return;
        reloadIfRequired();
        // WriteOperation holds the write lock during the write, so no update changes the maps
        // while they are iterated, which for a HashMap would throw
        // ConcurrentModificationException.
        queueTask(new WriteOperation(this, new Runnable() {
            @Override
            public void run() {
                writeToFile();
            }
        }));
    }

    /**
     * Truncates and rewrites the whole file, every word line first and then every pair line, in
     * map iteration order; it iterates the maps directly, so the caller must hold the lock, as
     * flush does through WriteOperation.
     */
    public final void writeToFile() {
        final File parent = dictFile.getParentFile();
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // fails and the IOException is logged.
        if (parent != null) parent.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(dictFile),
                StandardCharsets.UTF_8)) {
            for (final Map.Entry<String, Integer> e : unigrams.entrySet()) {
                writer.write(e.getKey() + "\t" + e.getValue() + "\n");
            }
            for (final Map.Entry<String, HashMap<String, Integer>> e : bigrams.entrySet()) {
                for (final Map.Entry<String, Integer> next : e.getValue().entrySet()) {
                    writer.write(e.getKey() + "\t" + next.getKey() + "\t" + next.getValue() + "\n");
                }
            }
        } catch (final IOException e) {
            AppLog.warn(e, "Cannot write dictionary " + dictFile);
        }
    }

    /** Blocks until every task queued so far has run. */
    public void waitAllTasksForTests() {
        final CountDownLatch latch = new CountDownLatch(1);
        // Since queued tasks run one at a time, this last task counts down only after every
        // earlier task has finished.
        queueTask(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        try {
            // Gives up after 10 seconds and returns without reporting whether the tasks finished.
            latch.await(10, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
            AppLog.info(e, "Interrupted while waiting for " + dictName);
        }
    }

    /** Drops every word and writes the empty dictionary; the attributes are not kept. */
    public void clearAndFlushDictionaryWithAdditionalAttributes(final Map<String, String> attributes) {
        // Loading first keeps a later lazy load from bringing the file's old words back after the
        // clear.
        reloadIfRequired();
        rwLock.writeLock().lock();
        try {
            unigrams.clear();
            bigrams.clear();
        } finally {
            rwLock.writeLock().unlock();
        }
        // The file is emptied only when the queue reaches this write.
        flush();
    }

    /** Must hold the write lock. */
    public final void addNgramEntry(final String prevWord, final String word, final int count) {
        // Two calls ("i", "am", 2) and ("i", "am", 3) leave bigrams {i: {am: 5}}; open and
        // updateEntriesForWord call this while holding the write lock.
        HashMap<String, Integer> next = bigrams.get(prevWord);
        if (next == null) {
            next = new HashMap<>();
            bigrams.put(prevWord, next);
        }
        final Integer old = next.get(word);
        next.put(word, old == null ? count : old + count);
    }

    /** Counts one more use of a word, and of the word pair it ends. */
    public final void updateEntriesForWord(final NgramContext ngramContext, final String word,
            final boolean isValid, final int count) {
        rwLock.writeLock().lock();
        try {
            final Integer old = unigrams.get(word);
            // An unknown word starts at 0, so a first call with count 1 stores 1.
            unigrams.put(word, (old == null ? 0 : old) + count);
            // Only the word just before is used; with no context or an empty previous word only
            // the single word is counted.
            final CharSequence prev = ngramContext == null ? null : ngramContext.getNthPrevWord(1);
            if (!TextUtils.isEmpty(prev)) addNgramEntry(prev.toString(), word, count);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    @Override
    public ArrayList<SuggestedWordInfo> getSuggestions(final ComposedData composedData,
            final NgramContext ngramContext, final long proximityInfoHandle,
            final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId,
            final float weightForLocale, final float[] inOutWeightOfLangModelVsSpatialModel) {
        // Loads on the first query, so a dictionary never asked stays unloaded.
        reloadIfRequired();
        return getSuggestedWords(composedData, ngramContext, proximityInfoHandle,
                settingsValuesForSuggestion, sessionId, weightForLocale,
                inOutWeightOfLangModelVsSpatialModel);
    }

    /**
     * Words that fit the typed word (see BinaryDictionaryUtils.scoreForTypedWord), or the words
     * that followed the previous word when nothing is typed yet; scores grow with the counts.
     */
    public ArrayList<SuggestedWordInfo> getSuggestedWords(final ComposedData composedData,
            final NgramContext ngramContext, final long timeStampInSeconds,
            final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId,
            final float weightForLocale, final float[] inOutWeightOfLangModelVsSpatialModel) {
        final ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        final String typed = composedData == null ? "" : composedData.typedWord;
        rwLock.readLock().lock();
        try {
            // With nothing typed the answers are predictions taken from the words counted after
            // the previous word.
            if (TextUtils.isEmpty(typed)) {
                final CharSequence prev = ngramContext == null ? null : ngramContext.getNthPrevWord(1);
                final HashMap<String, Integer> next =
                        TextUtils.isEmpty(prev) ? null : bigrams.get(prev.toString());
                if (next != null) {
                    for (final Map.Entry<String, Integer> e : next.entrySet()) {
                        // Score is min(count, 255) * 1000 * weightForLocale, truncated: count 7
                        // with weight 1.0 gives 7000, and any count above 255 gives 255000.
                        result.add(new SuggestedWordInfo(e.getKey(), "",
                                (int) (Math.min(e.getValue(), 255) * 1000 * weightForLocale),
                                SuggestedWordInfo.KIND_PREDICTION, this, -1, -1));
                    }
                }
            } else {
                // ROOT stands in when the dictionary has no locale, so the scoring helpers always
                // receive a non-null locale.
                final Locale wordLocale = locale == null ? Locale.ROOT : locale;
                for (final Map.Entry<String, Integer> e : unigrams.entrySet()) {
                    final int score = BinaryDictionaryUtils.scoreForTypedWord(typed, e.getKey(),
                            wordLocale, e.getValue(), weightForLocale);
                    // A negative score rejects the word; every other entry is kept, with no cap,
                    // in map iteration order.
                    if (score < 0) continue;
                    result.add(new SuggestedWordInfo(e.getKey(), "", score,
                            BinaryDictionaryUtils.kindForTypedWord(typed, e.getKey(), wordLocale),
                            this, -1, -1));
                }
            }
        } finally {
            rwLock.readLock().unlock();
        }
        return result;
    }

    @Override
    public boolean isInDictionary(final String word) {
        reloadIfRequired();
        rwLock.readLock().lock();
        try {
            // Only single words count: a word that appears only as the previous word of a pair is
            // not in the dictionary.
            return unigrams.containsKey(word);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    @Override
    public int getFrequency(final String word) {
        reloadIfRequired();
        rwLock.readLock().lock();
        try {
            final Integer f = unigrams.get(word);
            return f == null ? NOT_A_PROBABILITY : f;
        } finally {
            rwLock.readLock().unlock();
        }
    }

    @Override
    public boolean isInitialized() {
        // False until the first query or flush has triggered the load.
        return loaded;
    }

    /**
     * Releases nothing: the maps stay in memory, and changes not yet flushed are not written.
     */
    @Override
    public void close() {
    }

    /** Counts one use of a word after its context. */
    public static class UpdateEntriesForOneWordCallback implements Runnable {
        public final ExpandableBinaryDictionary dictionary;
        public final NgramContext ngramContext;
        public final String word;
        public final boolean isValid;
        public final int count;
        public final int timestamp;

        public UpdateEntriesForOneWordCallback(final ExpandableBinaryDictionary dictionary,
                final NgramContext ngramContext, final String word, final boolean isValid,
                final int count, final int timestamp) {
            this.dictionary = dictionary;
            this.ngramContext = ngramContext;
            this.word = word;
            this.isValid = isValid;
            this.count = count;
            this.timestamp = timestamp;
        }

        @Override
        public void run() {
            // updateEntriesForWord takes the write lock itself; the lock is reentrant, so wrapping
            // this in a WriteOperation also works.
            dictionary.updateEntriesForWord(ngramContext, word, isValid, count);
        }
    }

    /** Adds each word of a committed suggestion, and each pair of neighbours in it. */
    public static class AddNgramEntriesCallback implements Runnable {
        public final ExpandableBinaryDictionary dictionary;
        public final String text;

        public AddNgramEntriesCallback(final ExpandableBinaryDictionary dictionary, final String text) {
            this.dictionary = dictionary;
            this.text = text;
        }

        @Override
        public void run() {
            // "good  morning" splits into "good", "" and "morning": good is counted with the
            // beginning-of-sentence context, then morning after good, with the empty piece
            // skipped.
            NgramContext context = NgramContext.BEGINNING_OF_SENTENCE;
            for (final String word : text.split(" ")) {
                if (word.isEmpty()) continue;
                dictionary.updateEntriesForWord(context, word, true, 1);
                // The context moves on only for non-empty pieces, so a double space does not break
                // the pair.
                context = context.getNextNgramContext(new NgramContext.WordInfo(word));
            }
        }
    }

    /** Runs a task that changes the dictionary under its write lock. */
    public static class WriteOperation implements Runnable {
        public final ExpandableBinaryDictionary dictionary;
        public final Runnable task;

        public WriteOperation(final ExpandableBinaryDictionary dictionary, final Runnable task) {
            this.dictionary = dictionary;
            this.task = task;
        }

        @Override
        public void run() {
            // Reentrant, so the task may call methods such as updateEntriesForWord that take the
            // same lock again.
            dictionary.rwLock.writeLock().lock();
            try {
                task.run();
            } finally {
                dictionary.rwLock.writeLock().unlock();
            }
        }
    }

    /** Runs a task under the given read lock. */
    public static class ReadOperation implements Runnable {
        public final ReentrantReadWriteLock.ReadLock lock;
        public final Runnable task;

        public ReadOperation(final ReentrantReadWriteLock.ReadLock lock, final Runnable task) {
            this.lock = lock;
            this.task = task;
        }

        @Override
        public void run() {
            // Several read tasks can hold the lock together, but each waits while a writer holds
            // it.
            lock.lock();
            try {
                task.run();
            } finally {
                lock.unlock();
            }
        }
    }

    /** Writes every word of the dictionary to the log. */
    public static class DumpDictionaryEntriesToLogCallback implements Runnable {
        public final ExpandableBinaryDictionary dictionary;
        public final String name;

        public DumpDictionaryEntriesToLogCallback(final ExpandableBinaryDictionary dictionary,
                final String name) {
            this.dictionary = dictionary;
            this.name = name;
        }

        @Override
        public void run() {
            // Logs single words and their frequencies only; pair counts are not written.
            for (final Map.Entry<String, Integer> e : dictionary.unigrams.entrySet()) {
                AppLog.Companion.info(name + ": " + e.getKey() + " f=" + e.getValue());
            }
        }
    }
}
