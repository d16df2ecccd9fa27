package com.qualeren.sdk.internal.framework.data

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

internal class DataStore(private val context: Context) {

    var currentLanguage = ""
    lateinit var loadedWords: Set<String>
    private val stopwordFiles = context.assets.list("stopwords")

    /**
     * Loads a store of stopwords for a given language.
     * @param language the language code of the stopwords to be loaded, ex: "en"
     * @return the store of stop words.
     */
    fun stopwords(language: String): Set<String> {
        // Languages without a stopword file have none; the words of the last language are kept.
        if (language != currentLanguage) {
            loadedWords = if (stopwordFiles?.contains("stopwords-$language.txt") == true) loadStopwords(language) else emptySet()
            currentLanguage = language
        }
        return loadedWords
    }

    fun loadStopwords(language: String?): Set<String> {
        // The language goes in as given, so null reads "stopwords-null.txt". A missing asset makes
        // open throw an IOException.
        val filePath = "stopwords/stopwords-$language.txt"
        val list = mutableSetOf<String>()
        // Duplicate lines collapse into one set entry.
        context.assets.open(filePath).use { BufferedReader(InputStreamReader(it)).forEachLine { list.add(it) } }
        return list
    }
}
