/*
 * Turns dictionary header attributes and word probability data into single text lines for a
 * combined dictionary format.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import com.qualeren.keyboard.inputmethod.latin.makedict.ProbabilityInfo;

import java.util.HashMap;

import unnamed.QueryBuilder;

public class CombinedFormatUtils {

    /**
     * The line starts with "dictionary=" and that attribute's value, even if the attribute is
     * missing, in which case the value is empty. The other pairs follow in HashMap iteration
     * order, which is unspecified. For example, {dictionary=main, locale=en} gives
     * "dictionary=main,locale=en\n".
     */
    public static String format(final HashMap<String, String> attributeList) {
        final StringBuilder result = QueryBuilder.start("dictionary=");

        // If the dictionary attribute is present, put it first
        if (attributeList.containsKey("dictionary")) {
            result.append(attributeList.get("dictionary"));
        }
        for (String key : attributeList.keySet()) {
            if (key.equals("dictionary")) { continue; }
            result.append(",").append(key).append("=").append(attributeList.get(key));
        }
        result.append("\n");
        return result.toString();
    }

    /**
     * For probability 100 with no history the result is "f=100". With history it becomes
     * "f=100,historicalInfo=timestamp:level:count".
     */
    public static String formatProbabilityInfo(final ProbabilityInfo info) {
        final StringBuilder builder = new StringBuilder();
        builder.append(QueryBuilder.start("f=").append(info.probability).toString());
        if (info.hasHistoricalInfo()) {
            builder.append(",");
            builder.append("historicalInfo=");
            builder.append(info.historicalTimestamp);
            builder.append(":");
            builder.append(info.historicalLevel);
            builder.append(":");
            builder.append(info.historicalCount);
        }
        return builder.toString();
    }

}
