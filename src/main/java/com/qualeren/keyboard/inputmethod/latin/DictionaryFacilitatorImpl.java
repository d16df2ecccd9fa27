/*
 * Keeps per-locale groups of dictionaries for the keyboard and answers suggestion, known-word and
 * history queries against them. setupDictionaries closes the old groups' dictionaries and builds a
 * new group for every enabled subtype: a main dictionary from DictionaryFactory plus
 * sub-dictionaries made by calling each class's static getDictionary through reflection. It then
 * maps each group's locale to the list of groups whose keyboard layouts are compatible with it.
 * The query methods read that map through the current locale, so they only ever see the groups
 * listed under it. If a main dictionary in that list is missing or uninitialized, the locale's own
 * main dictionary is rebuilt on a background executor; loadingLatch lets waitForLoad block until
 * then, and lock guards the check and the swap.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;
import com.qualeren.keyboard.inputmethod.latin.permissions.PermissionsUtil;
import com.qualeren.keyboard.inputmethod.latin.personalization.UserHistoryDictionary;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.ExecutorUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SuggestionResults;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.keyboard.support.AppLog;

public class DictionaryFacilitatorImpl implements DictionaryFacilitator {
    /**
     * Maps a sub-dictionary type name to the class whose static getDictionary createDictionary
     * invokes; "main" has no entry, so createDictionary returns null for it.
     */
    public static final Map<String, Class<? extends ExpandableBinaryDictionary>> dictionaryClasses;
    /**
     * Layout set names treated as compatible with each other when grouping; any other layout is
     * compatible only with itself.
     */
    public static final Set<String> qwertyLayouts;
    /**
     * Each list holds every group whose layout is compatible with the key locale, including that
     * locale's own group, in enabled-subtype order; setupDictionaries assigns a whole new map
     * instead of editing this one.
     */
    public volatile Map<Locale, List<DictionaryGroup>> dictionaryGroups;
    /**
     * Starts at count zero, so waitForLoad returns at once until setupDictionaries schedules a
     * background main-dictionary load and installs a latch of one.
     */
    public volatile CountDownLatch loadingLatch;
    /**
     * Key used by nearly every query to pick its list from dictionaryGroups; setupDictionaries
     * overwrites it with the requested locale.
     */
    public Locale locale;
    public final Object lock;
    /**
     * Parameter order must match the invoke call in createDictionary: context, locale, file, name
     * prefix, account.
     */
    public static final Class<?>[] getDictionaryParamTypes;

    /**
     * One locale's main dictionary plus its sub-dictionaries by type, tagged with the account it
     * was built for.
     */
    public static class DictionaryGroup {

        /**
         * Keyed by type name such as "user" or "history"; the main dictionary is never stored here
         * but in mainDictionary.
         */
        @Nonnull
        public final ConcurrentHashMap<String, ExpandableBinaryDictionary> subDictionaries =
                new ConcurrentHashMap();

        /** The main dictionary. */
        @Nullable
        public Dictionary mainDictionary;

        /**
         * Account the group was built for; only the "history" check in shouldUseDictionary and
         * hasMatchingIdentity consult it.
         */
        @Nullable public final String identity;

        /**
         * The group's own locale, which findDictionaryGroup uses to pick this group out of a list
         * that also holds compatible groups of other locales.
         */
        @Nullable public final Locale locale;

        public DictionaryGroup() {
            this(null, null, null, Collections.emptyMap());
        }

        /**
         * A sub-dictionary is removed from the map before it is closed, so a repeat call for that
         * type finds nothing and does nothing; for "main" the field keeps its reference after
         * close, so getDict("main") still returns that dictionary.
         */
        public void closeDictionary(final String dictType) {
            final Dictionary dictToClose;
            if ("main".equals(dictType)) {
                dictToClose = mainDictionary;
            } else {
                dictToClose = subDictionaries.remove(dictType);
            }
            if (dictToClose != null) {
                dictToClose.close();
            }
        }

        /**
         * Returns null when the type is absent; unlike getSubDict it also answers for "main".
         */
        @Nullable
        public Dictionary getDict(final String dictType) {
            if ("main".equals(dictType)) {
                return mainDictionary;
            } else {
                return subDictionaries.get(dictType);
            }
        }

        @Nullable
        public ExpandableBinaryDictionary getSubDict(final String dictType) {
            return subDictionaries.get(dictType);
        }

        /** Returns whether the given dictionary is present and usable for the requested identity. */
        public boolean shouldUseDictionary(
                final String dictName, @Nullable final String requestedIdentity) {
            // The main dictionary counts as usable whenever it is non-null, whatever identity is
            // requested.
            if ("main".equals(dictName)) {
                return mainDictionary != null;
            }
            // TextUtils.equals treats two nulls as equal, so a group built with no account passes
            // for a null request; a group built for account A fails for account B even if it holds
            // a history dictionary.
            if ("history".equals(dictName)
                    && !TextUtils.equals(requestedIdentity, identity)) {
                return false;
            }
            return subDictionaries.containsKey(dictName);
        }

        public DictionaryGroup(
                @Nullable final Locale locale,
                @Nullable final Dictionary mainDict,
                @Nullable final String account,
                @Nonnull final Map<String, ExpandableBinaryDictionary> subDicts) {
            super();
            this.locale = locale;
            identity = account;
            final Dictionary existingMainDictionary = mainDictionary;
            mainDictionary = mainDict;
            if (existingMainDictionary != null && mainDict != existingMainDictionary) {
                existingMainDictionary.close();
            }
            // Null entries are dropped, so a type whose factory returned null simply has no entry
            // and getSubDict returns null for it.
            for (final Map.Entry<String, ExpandableBinaryDictionary> e : subDicts.entrySet()) {
                final String subDictType = e.getKey();
                final ExpandableBinaryDictionary newDict = e.getValue();
                if (newDict != null) {
                    subDictionaries.put(subDictType, newDict);
                }
            }
        }
    }

    /**
     * A locale's list also holds compatible groups of other locales, so the list is scanned for
     * the group whose own locale matches; for example, with fr mapped to [en group, fr group], the
     * fr group is returned. Null when the locale has no list or no matching group.
     */
    @Nullable
    public static DictionaryGroup findDictionaryGroup(
            @Nonnull final Map<Locale, List<DictionaryGroup>> dictionaryGroups,
            @Nonnull final Locale locale) {
        final List<DictionaryGroup> dictList = dictionaryGroups.get(locale);
        if (dictList != null) {
            for (final DictionaryGroup dict : dictList) {
                if (locale.equals(dict.locale)) {
                    return dict;
                }
            }
        }
        return null;
    }

    /**
     * Returns null both for a type with no registered class and for any reflective failure; an
     * exception thrown inside getDictionary arrives wrapped in InvocationTargetException and is
     * logged, not rethrown. The static method is invoked with a null receiver.
     */
    @Nullable
    public static ExpandableBinaryDictionary createDictionary(
            final String dictType,
            final Context context,
            final Locale locale,
            final File dictFile,
            final String dictNamePrefix,
            final String account) {
        final Class<? extends ExpandableBinaryDictionary> dictClass = dictionaryClasses.get(dictType);

        if (dictClass == null) {
            return null;
        }

        try {
            final Method factoryMethod =
                    dictClass.getMethod("getDictionary", getDictionaryParamTypes);
            return (ExpandableBinaryDictionary)
                    factoryMethod.invoke(null, context, locale, dictFile, dictNamePrefix, account);
        } catch (final NoSuchMethodException
                | SecurityException
                | IllegalAccessException
                | IllegalArgumentException
                | InvocationTargetException e) {
            final String message = "Cannot create dictionary: " + dictType;
            AppLog.Companion.error(e, message);
        }
        return null;
    }

    /**
     * Requires RichInputMethodManager to be initialized first, since the starting locale is read
     * from it.
     */
    public DictionaryFacilitatorImpl() {
        lock = new Object();
        dictionaryGroups = new HashMap<>();
        loadingLatch = new CountDownLatch(0);
        RichInputMethodManager richImm = RichInputMethodManager.instance;
        richImm.checkInitialized();
        locale = richImm.getCurrentLocale();
    }

    /*
     * Sets up the dictionary groups for all enabled subtypes. If a main dictionary of the current
     * locale is missing or not initialized, the main dictionary is loaded in the background.
     *
     * @param context the context in which the dictionaries should operate.
     * @param locale the main locale for this set of dictionaries.
     * @param useContactsDict whether or not to use a contacts dictionary.
     * @param useHistoryDict whether or not to use a history dictionary.
     * @param dictNamePrefix the prefix used to build the dictionary file names.
     */
    @Override
    public void setupDictionaries(
            final Context context,
            final Locale locale,
            final boolean useContactsDict,
            final boolean useHistoryDict,
            final boolean checkDeviceLanguage,
            final String account,
            final String dictNamePrefix,
            @Nullable final DictionaryInitializationListener listener) {
        // The requested locale and every locale of the existing groups are put here, as no existing
        // group is kept.
        final Map<Locale, ArrayList<String>> existingDictionariesToCleanup = new HashMap<>();

        // User and shortcut dictionaries are always requested; contacts needs both the flag and
        // the READ_CONTACTS permission, and history needs only its flag.
        final Set<String> dictTypeSet = new HashSet<>();
        dictTypeSet.add("user");
        dictTypeSet.add("user_shortcut");

        this.locale = locale;

        final boolean hasPermissionREADCONTACT = PermissionsUtil.checkAllPermissionsGranted(context, android.Manifest.permission.READ_CONTACTS);
        if (useContactsDict && hasPermissionREADCONTACT) {
            dictTypeSet.add("contacts");
        }
        if (useHistoryDict) {
            dictTypeSet.add("history");
        }

        // Gives the requested locale an empty list, so the close loop below does nothing for it
        // when it has no existing group, even though findDictionaryGroup returns null then; if the
        // locale does have a group, the loop below replaces this entry.
        existingDictionariesToCleanup.put(locale, new ArrayList<>());

        // Collect the dictionaries of the existing group of each locale.
        for (final Locale existingLocale : dictionaryGroups.keySet()) {
            existingDictionariesToCleanup.put(existingLocale, new ArrayList<>());
            final DictionaryGroup dictionaryGroup = findDictionaryGroup(dictionaryGroups, existingLocale);
            // A history dictionary is checked against its own group's identity, so one of another
            // account is collected too.
            if (dictionaryGroup != null) {
                for (final String dictType : DictionaryFacilitator.SUB_DICT_TYPES) {
                    if (dictionaryGroup.shouldUseDictionary(dictType, dictionaryGroup.identity)) {
                        existingDictionariesToCleanup.get(existingLocale).add(dictType);
                    }
                }
                // The main dictionary ignores identity, so it is collected whenever the group has
                // one.
                if (dictionaryGroup.shouldUseDictionary("main", account)) {
                    existingDictionariesToCleanup.get(existingLocale).add("main");
                }
            }
        }
        // Close the collected dictionaries.
        for (final Locale localeToClean : existingDictionariesToCleanup.keySet()) {
            final List<String> dictionariesToClose = existingDictionariesToCleanup.get(localeToClean);
            final DictionaryGroup dictionaryGroupToClean =
                    findDictionaryGroup(dictionaryGroups, localeToClean);
            for (final String dictionaryToClose : dictionariesToClose) {
                dictionaryGroupToClean.closeDictionary(dictionaryToClose);
            }
        }
        // From here until the rebuilt map is assigned, other threads see no groups, so
        // hasActiveGroups is false for them.
        dictionaryGroups = new HashMap<>();

        {
            RichInputMethodManager rimm = RichInputMethodManager.instance;
            rimm.checkInitialized();
            // Builds one new group per enabled subtype, each with a main dictionary created
            // synchronously and freshly created sub-dictionaries.
            final List<InputMethodSubtype> subtypes = rimm.getEnabledSubtypes(true);
            final List<DictionaryGroup> dictionaryGroupsToReload = new ArrayList<>();
            for (final InputMethodSubtype subtype : subtypes) {
                final String subtypeLocaleString = subtype.getLocale();
                final Locale subtypeLocale = LocaleUtils.constructLocaleFromString(subtypeLocaleString);
                DictionaryCollection dictionary = DictionaryFactory.createMainDictionary(context, subtypeLocale);
                final Map<String, ExpandableBinaryDictionary> subDictMap = new HashMap<>();
                for (final String dictType : dictTypeSet) {
                    if (!dictType.equals("main")) {
                        final ExpandableBinaryDictionary dict =
                                createDictionary(
                                        dictType, context, subtypeLocale, null, dictNamePrefix, account);
                        // Thrown after the old dictionaries are closed and the map is emptied, so
                        // a failed factory call leaves the facilitator with no groups.
                        if (dict == null) {
                            throw new RuntimeException("Unknown dictionary type: " + dictType);
                        }
                        subDictMap.put(dictType, dict);
                    }
                }
                dictionaryGroupsToReload.add(
                        new DictionaryGroup(subtypeLocale, dictionary, account, subDictMap));
            }

            // Map each group's locale to the groups with a compatible keyboard layout.
            final Map<Locale, List<DictionaryGroup>> dictionaryGroupLists = new HashMap<>();

            RichInputMethodManager rimm2 = RichInputMethodManager.instance;
            rimm2.checkInitialized();

            for (final DictionaryGroup currentDictionaryGroup : dictionaryGroupsToReload) {
                final Locale groupLocale = currentDictionaryGroup.locale;
                if (null == groupLocale) {
                    // Skip groups without a locale.
                    continue;
                }
                // For example, with groups whose layouts are qwerty, qwertz and some other layout
                // x, the qwerty and qwertz groups each get the list [qwerty group, qwertz group],
                // and the x group gets [x group].
                final String currentLayoutType = SubtypeLocaleUtils.getKeyboardLayoutSetName(rimm2.findSubtypeByLocale(groupLocale, null));
                final List<DictionaryGroup> supportedDictionaryGroups = new ArrayList<>();
                for (final DictionaryGroup dictionaryGroupToCheck : dictionaryGroupsToReload) {
                    if (null == dictionaryGroupToCheck.locale) continue;
                    final String layoutTypeToCheck =
                            SubtypeLocaleUtils.getKeyboardLayoutSetName(rimm2.findSubtypeByLocale(dictionaryGroupToCheck.locale, null));
                    // Two layouts are compatible if both are qwerty variants (qwerty/qwertz/azerty),
                    // and any layout is compatible with itself.
                    if ((qwertyLayouts.contains(layoutTypeToCheck)
                            && qwertyLayouts.contains(currentLayoutType))
                            || layoutTypeToCheck.equals(currentLayoutType)) {
                        supportedDictionaryGroups.add(dictionaryGroupToCheck);
                    }
                }
                dictionaryGroupLists.put(currentDictionaryGroup.locale, supportedDictionaryGroups);
            }
            dictionaryGroups = dictionaryGroupLists;
        }

        final DictionaryGroup currentGroup = findDictionaryGroup(dictionaryGroups, locale);
        final List<String> dictionariesToCleanup = existingDictionariesToCleanup.get(locale);
        // True when no enabled subtype has the requested locale; the dictionaries created in the
        // loop below are then closed right after it.
        final boolean createMainDict = currentGroup == null;
        final Map<String, ExpandableBinaryDictionary> subDictMap = new HashMap<>();
        for (final String dictType : dictTypeSet) {
            final ExpandableBinaryDictionary dict;
            // When the group exists, its freshly built dictionary of that type is reused and no
            // new instance is created; history passes because the group was built with this same
            // account.
            if (!createMainDict && currentGroup.shouldUseDictionary(dictType, account)) {
                // Reuse the existing dictionary
                dict = currentGroup.getSubDict(dictType);
                dictionariesToCleanup.remove(dictType);
            } else {
                // Create a new dictionary
                dict =
                        createDictionary(
                                dictType, context,
                                locale, null, dictNamePrefix, account);
            }
            subDictMap.put(dictType, dict);
        }
        if (createMainDict) {
            for (final ExpandableBinaryDictionary dict : subDictMap.values()) {
                if (dict != null) {
                    dict.close();
                }
            }
        }

        boolean needsToMakeDictionary = false;
        synchronized (lock) {
            // Every group in the current locale's list is checked, including compatible groups of
            // other locales, but the background task below rebuilds only the main dictionary of
            // the locale's own group.
            if (hasActiveGroups()) {
                for (final DictionaryGroup dictionaries : dictionaryGroups.get(this.locale)) {
                    final Dictionary mainDict = dictionaries.getDict("main");
                    if (mainDict == null || !mainDict.isInitialized()) {
                        needsToMakeDictionary = true;
                        break;
                    }
                }
            }

            if (needsToMakeDictionary) {
                // The new latch is installed before the task is submitted, so a waitForLoad call
                // that follows blocks until the task counts it down.
                final CountDownLatch latch = loadingLatch = new CountDownLatch(1);
                ExecutorUtils.getBackgroundExecutor("Keyboard")
                        .execute(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                        // Reads the map current when the task runs, which a later
                                        // setupDictionaries call may already have replaced.
                                        final DictionaryGroup dictionaryGroup =
                                                findDictionaryGroup(dictionaryGroups, locale);
                                        // In this branch the latch is counted down by the
                                        // finally block below.
                                        if (dictionaryGroup == null) {
                                            final String message =
                                                    "Expected a dictionary group for "
                                                            + locale
                                                            + " but none found";
                                            AppLog.Companion.error(message);
                                        } else {
                                            // Main dictionary is loaded asynchronously.
                                            final Dictionary newMainDict =
                                                    DictionaryFactory.createMainDictionary(context, locale);
                                            // Replace Dictionary
                                            synchronized (lock) {
                                                if (!locale.equals(dictionaryGroup.locale)) {
                                                    newMainDict.close();
                                                } else {
                                                    final Dictionary mainDict = dictionaryGroup.mainDictionary;
                                                    // The swap and the close of the old instance happen
                                                    // under lock, so the check in setupDictionaries
                                                    // never sees a half-replaced dictionary; the old one
                                                    // is not closed when the factory returned the same
                                                    // instance.
                                                    dictionaryGroup.mainDictionary = newMainDict;
                                                    if (mainDict != null && newMainDict != mainDict) {
                                                        mainDict.close();
                                                    }
                                                }
                                            }
                                            if (listener != null) {
                                                // Called on the background executor thread, unlike
                                                // the synchronous call at the end of the method.
                                                listener.onUpdateMainDictionaryAvailability(isMainDictionaryReady());
                                            }
                                            latch.countDown();
                                        }
                                        } finally {
                                            // Releases waiters even if loading throws; counting
                                            // down a latch that is already at zero has no effect.
                                            latch.countDown();
                                        }
                                    }
                                });
            }
        }

        // The listener can thus be called twice: now, on the calling thread, with the readiness of
        // the current list, and again once the background load finishes.
        if (listener != null) {
            final boolean isMainReady;
            {
                isMainReady = isMainDictionaryReady();
            }
            listener.onUpdateMainDictionaryAvailability(isMainReady);
        }
    }

    /** Returns the current locale. */
    @Override
    public Locale getLocale() {
        return locale;
    }

    /** Whether any dictionary groups are set up. */
    @Override
    public boolean hasDictionaries() {
        // True if any locale has groups, even when the current locale has none.
        return !dictionaryGroups.isEmpty();
    }

    /**
     * Splits the text on single spaces and adds each word to the history dictionary of the current
     * locale's own group. The n-gram context advances word by word.
     */
    @Override
    public void addWordsToHistory(
            @Nonnull final String text,
            final boolean tryFirstLetterInsteadOfExactMatch,
            final NgramContext ngramContext,
            final long timeStampInSeconds,
            final boolean blockPotentiallyOffensive) {
        // Splits on single spaces only, so "a  b" yields "a", an empty word and "b".
        String[] split = text.split(" ");

        NgramContext precedingNgramContext = ngramContext;
        for (int i = 0; i < split.length; ++i) {
            final String currentWord = split[i];
            var isFirstWord_ = i == 0 && tryFirstLetterInsteadOfExactMatch;

            if (hasActiveGroups()) {
                // The list follows the order of enabled subtypes, so the current locale's own
                // group is looked up by its locale.
                final DictionaryGroup dictionaryGroup = findDictionaryGroup(dictionaryGroups, this.locale);
                // The narrowing cast keeps only the low 32 bits of the timestamp.
                final int timestamp = (int) timeStampInSeconds;

                final ExpandableBinaryDictionary historyDictionary =
                        dictionaryGroup.getSubDict("history");

                if (historyDictionary != null && hasDictionaryFor(historyDictionary.locale)) {
                    // Highest frequency of the word over all dictionaries of the active groups.
                    int weightForPrediction = -1;
                    if (!TextUtils.isEmpty(currentWord) && hasActiveGroups()) {
                        for (final DictionaryGroup dictionaryGroup2 : dictionaryGroups.get(this.locale)) {
                            for (final String dictType : DictionaryFacilitator.ALL_DICTIONARY_TYPES) {
                                final Dictionary dict = dictionaryGroup2.getDict(dictType);
                                if (dict != null) {
                                    final int frequency = dict.getFrequency(currentWord);
                                    if (frequency >= weightForPrediction) {
                                        weightForPrediction = frequency;
                                    }
                                }
                            }
                        }
                    }
                    // A word is skipped only when blocking is on and its highest frequency is
                    // exactly 0; unknown words with -1 are still recorded.
                    if (weightForPrediction != 0 || !blockPotentiallyOffensive) {
                        final String lowerWord =
                                currentWord.toLowerCase(dictionaryGroup.locale); // ex) "The" -> "the"
                        final String wordToAdd;
                        // Only the first word is treated this way, and only when the caller asks
                        // for it.
                        if (isFirstWord_) {
                            // Keep the word as typed only if it is known and its lower-case version
                            // is not; otherwise save the lower-case version.
                            wordToAdd =
                                    isWordInDictionaries(currentWord, DictionaryFacilitator.ALL_DICTIONARY_TYPES)
                                                    && !isWordInDictionaries(
                                                    lowerWord, DictionaryFacilitator.ALL_DICTIONARY_TYPES)
                                            ? currentWord
                                            : lowerWord;
                        } else {
                            // Use the lower-case version if the main dictionary rates it higher and
                            // often enough; otherwise keep the word as typed.
                            final int mainDictionaryScore =
                                    dictionaryGroup.shouldUseDictionary("main", null) ?
                                            dictionaryGroup
                                                    .getDict("main")
                                                    .getFrequency(lowerWord) :
                                            -1;
                            // Example: "Apple" typed with highest frequency 50 while the main
                            // dictionary gives "apple" 200: 50 < 200 and 200 >= 140, so "apple" is
                            // stored; had "apple" scored 130, "Apple" would be kept.
                            wordToAdd =
                                    (weightForPrediction < mainDictionaryScore
                                            && mainDictionaryScore >= 140)
                                            ? lowerWord
                                            : currentWord;
                        }
                        final boolean usedAsSuggestion = weightForPrediction > 0;
                        // Words longer than 48 characters are not recorded, but still advance the
                        // n-gram context below.
                        if (wordToAdd.length() <= 48) {
                            int token = 1;
                            final ExpandableBinaryDictionary.UpdateEntriesForOneWordCallback updateTask =
                                    new ExpandableBinaryDictionary.UpdateEntriesForOneWordCallback(
                                            historyDictionary,
                                            precedingNgramContext,
                                            wordToAdd,
                                            usedAsSuggestion,
                                            token,
                                            timestamp);
                            historyDictionary.reloadIfRequired();
                            historyDictionary.queueTask(
                                    new ExpandableBinaryDictionary.WriteOperation(
                                            historyDictionary, updateTask));
                        }
                    }
                }
            }

            // Advances for every token, recorded or not, so each word's context is the words typed
            // before it.
            precedingNgramContext =
                    precedingNgramContext.getNextNgramContext(new NgramContext.WordInfo(currentWord));
        }
    }

    @Override
    public void flushPendingUpdates() {}

    @Override
    public void onCloseSession(Context context) {}

    @Override
    public String getSessionIdentifier(Context context) {
        return "";
    }

    /** Whether the first dictionary group of the current locale belongs to the given account. */
    @Override
    public boolean hasMatchingIdentity(String account) {
        if (!hasActiveGroups()) {
            return false;
        }
        final List<DictionaryGroup> list = dictionaryGroups.get(locale);
        final DictionaryGroup dictionaryGroup =
                list != null && !list.isEmpty() ? list.get(0) : null;
        return TextUtils.equals(dictionaryGroup != null ? dictionaryGroup.identity : null, account);
    }

    /** Whether this facilitator holds dictionaries for this locale. */
    @Override
    public boolean hasDictionaryFor(final Locale locale) {
        // True for any locale that had an enabled subtype at the last setup, not only the current
        // one.
        return locale != null && dictionaryGroups.get(locale) != null;
    }

    /**
     * Flushes the user history dictionary of every group of the current locale.
     *
     * @param context the current context.
     * @return false if a group has no user history dictionary, true otherwise.
     */
    @Override
    public boolean flushHistory(final Context context) {
        // Stops at the first group without a history dictionary and returns false; the groups
        // before it have already been flushed. Returns true when the current locale has no groups.
        if (hasActiveGroups()) {
            for (final DictionaryGroup group : dictionaryGroups.get(locale)) {
                final ExpandableBinaryDictionary historyDictionary =
                        group.getSubDict("history");
                if (historyDictionary == null) {
                    return false;
                }
                historyDictionary.flush();
            }
        }
        return true;
    }

    /** Queues the suggestion on the user history dictionaries unless {@code kind} is 1. */
    @Override
    public void addToUserHistory(
            final String suggestion,
            final NgramContext ngramContext,
            final long timeStampInSeconds,
            final int kind) {
        // The suggestion is queued on the history dictionary of every group in the list, so
        // compatible groups of other locales receive it too.
        if (kind != 1 && hasActiveGroups()) {
            for (final DictionaryGroup group : dictionaryGroups.get(locale)) {
                final ExpandableBinaryDictionary historyDictionary =
                        group.getSubDict("history");
                if (historyDictionary != null) {
                    historyDictionary.reloadIfRequired();
                    historyDictionary.queueTask(
                            new ExpandableBinaryDictionary.AddNgramEntriesCallback(
                                    historyDictionary, suggestion));
                }
            }
        }
        suggestion.toLowerCase();
    }

    /**
     * Most queries depend on this; it is false while setupDictionaries rebuilds the map and for a
     * locale without enabled subtypes.
     */
    public final boolean hasActiveGroups() {
        final List<DictionaryGroup> list = dictionaryGroups.get(locale);
        return list != null && !list.isEmpty();
    }

    /**
     * Checks only the given types, across every group of the current locale's list; true on the
     * first dictionary containing the word.
     */
    public final boolean isWordInDictionaries(final String word, final String[] additionalDictTypes) {
        if (TextUtils.isEmpty(word)) {
            return false;
        }
        if (locale == null) {
            return false;
        }
        if (hasActiveGroups()) {
            for (final DictionaryGroup dictionaryGroup : dictionaryGroups.get(locale)) {
                // Check if it's in the additional dictionary list
                for (final String dictType : additionalDictTypes) {
                    final Dictionary dict = dictionaryGroup.getDict(dictType);
                    if (dict != null && dict.isInDictionary(word)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Whether the word is in any dictionary of the current locale's groups.
     *
     * @param word the word.
     */
    @Override
    public boolean isKnownWord(@Nonnull final String word) {
        return isWordInDictionaries(word, DictionaryFacilitator.ALL_DICTIONARY_TYPES);
    }

    /**
     * Waits for the dictionaries to be loaded if they haven't been yet, but no more than timeout.
     *
     * @param timeout the length of time to wait for loading
     * @param unit the unit of time specified by the timeout
     * @throws InterruptedException if the thread is interrupted while waiting for loading.
     */
    @Override
    public void waitForLoad(final long timeout, final TimeUnit unit) throws InterruptedException {
        // Returns when the latch opens or the timeout passes, whichever comes first, with no sign
        // of which; it returns at once when no load is pending.
        loadingLatch.await(timeout, unit);
    }

    /** Whether the main dictionary is loaded or not. */
    @Override
    public boolean isMainDictionaryReady() {
        // True if any group in the list has an initialized main dictionary, even one from another
        // compatible locale.
        if (hasActiveGroups()) {
            for (final DictionaryGroup dictionaryGroup : dictionaryGroups.get(locale)) {
                final Dictionary dictionary = dictionaryGroup.getDict("main");
                if (dictionary != null && dictionary.isInitialized()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Dumps the given sub-dictionary of each group of the current locale to the log. */
    @Override
    public void dumpDictionary(final String dictName) {
        // Returns at the first group lacking the dictionary, after the groups before it have
        // already queued their dumps; each dump runs on the background executor under the
        // dictionary's read lock.
        if (hasActiveGroups()) {
            for (final DictionaryGroup group : dictionaryGroups.get(locale)) {
                final ExpandableBinaryDictionary dictionary = group.getSubDict(dictName);
                if (dictionary == null) {
                    final String message =
                            "Cannot dump "
                                    + dictName
                                    + ". The dictionary is not being used for suggestion or cannot be dumped.";
                    AppLog.Companion.info(message);
                    return;
                }
                dictionary.reloadIfRequired();
                final String dictionaryName = dictionary.dictName;
                final ReentrantReadWriteLock.ReadLock readLock = dictionary.rwLock.readLock();
                final Runnable dumpOperation =
                        new ExpandableBinaryDictionary.DumpDictionaryEntriesToLogCallback(
                                dictionary, dictionaryName);
                ExecutorUtils.getBackgroundExecutor("Keyboard")
                        .execute(new ExpandableBinaryDictionary.ReadOperation(readLock, dumpOperation));
            }
        }
    }

    @Override
    public void closeAllDictionaries() {
        // A group appears in the list of every locale it is compatible with, so it can be visited
        // several times; its sub-dictionaries are removed on the first visit, so later visits
        // close only the main dictionary again.
        for (final List<DictionaryGroup> dictionaryGroupList : dictionaryGroups.values()) {
            for (final DictionaryGroup dictionaryGroup : dictionaryGroupList) {
                // Close every dictionary type, even if the group has no instance of it.
                for (final String dictName : DictionaryFacilitator.ALL_DICTIONARY_TYPES) {
                    dictionaryGroup.closeDictionary(dictName);
                }
            }
        }
    }

    @UsedForTesting
    @Override
    public void resetDictionariesForTesting(Context context, Locale locale2, ArrayList<String> usedDictTypes, HashMap<String, File> dictFiles, Map<String, Map<String, String>> additionalDictAttributes, String account) {
        // Stays null unless "main" is among the requested types.
        DictionaryCollection mainDictionary = null;
        final Map<String, ExpandableBinaryDictionary> subDictMap = new HashMap<>();
        for (final String dictType : usedDictTypes) {
            if (dictType.equals("main")) {
                mainDictionary = DictionaryFactory.createMainDictionary(context, locale2);
            } else {
                final ExpandableBinaryDictionary dict = createDictionary(dictType, context, locale2,
                        dictFiles.get(dictType), "", account);
                if (dict == null) {
                    throw new RuntimeException("Unknown dictionary type: " + dictType);
                }
                // Only types named in the attribute map are cleared and flushed with those
                // attributes before loading.
                if (additionalDictAttributes.containsKey(dictType)) {
                    dict.clearAndFlushDictionaryWithAdditionalAttributes(additionalDictAttributes.get(dictType));
                }
                dict.reloadIfRequired();
                // Blocks until the dictionary's queued tasks finish, so it is fully loaded before
                // it joins a group.
                dict.waitAllTasksForTests();
                subDictMap.put(dictType, dict);
            }
        }
        final DictionaryGroup newDictionaryGroup = new DictionaryGroup(locale2, mainDictionary, account, subDictMap);
        final List<DictionaryGroup> existingDictionaryGroups = this.dictionaryGroups.get(locale2);
        final List<DictionaryGroup> dictionaryGroups = existingDictionaryGroups == null ? new ArrayList<>() : existingDictionaryGroups;
        // Appended to the locale's existing list instead of replacing it, and no compatibility
        // lists of other locales are updated.
        dictionaryGroups.add(newDictionaryGroup);
        this.dictionaryGroups.put(locale2, dictionaryGroups);
    }

    @UsedForTesting
    @Override
    public void waitForLoadingDictionariesForTesting(
            final long timeout, final TimeUnit unit) throws InterruptedException {
        // Waits for the main-dictionary load first, then for the pending tasks of every
        // sub-dictionary in the current list.
        loadingLatch.await(timeout, unit);
        if (hasActiveGroups()) {
            for (final DictionaryGroup dictionaryGroup : dictionaryGroups.get(locale)) {
                for (final ExpandableBinaryDictionary dictionary :
                        dictionaryGroup.subDictionaries.values()) {
                    dictionary.waitAllTasksForTests();
                }
            }
        }
    }


    /** Gets suggestions from the dictionaries managed by this facilitator. */
    @Override
    public SuggestionResults getSuggestions(final ComposedData composedData, final NgramContext ngramContext, final Keyboard keyboard, final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId, final int inputStyle) {
        final long startTimeMillis = keyboard.proximityInfo.nativeHandle;
        // True only when the first previous-word entry marks the beginning of a sentence.
        final boolean isFirstCharCapitalized = ngramContext.prevWordCount > 0 && ngramContext.prevWordsInfo[0].isBeginningOfSentence;
        final SuggestionResults suggestionResults = new SuggestionResults(18, isFirstCharCapitalized, false);
        // The same one-element array is passed to every dictionary's getSuggestions call in the
        // loop below.
        final float[] languageWeight = {-1.0f};
        final List<DictionaryGroup> list = dictionaryGroups.get(locale);
        if (null != list && locale != null) {
            for (final DictionaryGroup dictionaryGroup : list) {
                for (final String dictionaryName : DictionaryFacilitator.ALL_DICTIONARY_TYPES) {
                    final Dictionary dictionary = dictionaryGroup.getDict(dictionaryName);
                    if (null == dictionary) continue;
                    if (null == dictionaryGroup.locale) continue;
                    // Example: with fr current and the list [en group, fr group], the en group's
                    // dictionaries are queried with 0.85 and the fr group's with 1.0.
                    final float weightOfLangModelVsPersonal = dictionaryGroup.locale.equals(locale) ? 1.0f : 0.85f;
                    final ArrayList<SuggestedWords.SuggestedWordInfo> suggestions = dictionary.getSuggestions(composedData, ngramContext, startTimeMillis, settingsValuesForSuggestion, sessionId, weightOfLangModelVsPersonal, languageWeight);
                    if (null != suggestions) {
                        suggestionResults.addAll(suggestions);
                    }
                }
            }
        }
        return suggestionResults;
    }

    @Override
    @UsedForTesting
    public ExpandableBinaryDictionary getSubDictForTesting(String str) {
        // Reads the first group of the list, which may be a compatible group of another locale
        // rather than the locale's own.
        List<DictionaryGroup> list = this.dictionaryGroups.get(this.locale);
        if (list != null && !list.isEmpty()) {
            return list.get(0).subDictionaries.get(str);
        }
        return null;
    }

    static {
        HashMap<String, Class<? extends ExpandableBinaryDictionary>> hashMap = new HashMap<>();
        dictionaryClasses = hashMap;
        Set<String> hashSet = new HashSet<>();
        qwertyLayouts = hashSet;
        hashMap.put("history", UserHistoryDictionary.class);
        hashMap.put("user", UserBinaryDictionary.class);
        hashMap.put("contacts", ContactsBinaryDictionary.class);
        hashMap.put("user_shortcut", UserShortcutsDictionary.class);
        hashSet.add("qwerty");
        hashSet.add("azerty");
        hashSet.add("qwertz");
        getDictionaryParamTypes = new Class[]{Context.class, Locale.class, File.class, String.class, String.class};
    }
}
