package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;

/**
 * An int list that grows as values are added.
 */
public final class ResizableIntArray {
    private int[] array = new int[16];
    private int length;

    public void add(final int value) {
        if (length == array.length) array = Arrays.copyOf(array, length * 2);
        array[length++] = value;
    }

    public int get(final int index) {
        if (index >= length) throw new ArrayIndexOutOfBoundsException(index);
        return array[index];
    }

    public int getLength() {
        return length;
    }

    /** Drops the last value, if there is one. */
    public void removeLast() {
        if (length > 0) length--;
    }

    public void reset() {
        length = 0;
    }

    /** Makes this array a copy of the given one. */
    public void copy(final ResizableIntArray other) {
        array = Arrays.copyOf(other.array, Math.max(other.array.length, 16));
        length = other.length;
    }
}
