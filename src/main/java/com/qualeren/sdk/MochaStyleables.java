/*
 * Exposes eight consecutive attribute ids, in ascending order, as a single public static array.
 */
package com.qualeren.sdk;

/**
 * Attribute ids of a styleable.
 */
public final class MochaStyleables {

    public static final int[] attributeIds = new int[] {
            2130969417,
            2130969418,
            2130969419,
            2130969420,
            2130969421,
            2130969422,
            2130969423,
            2130969424
    };

}
