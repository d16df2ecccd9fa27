/*
 * Keeps four parallel int arrays so that index i of each describes the same touch point; every
 * method here changes all four together, which keeps their lengths equal.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

/**
 * The touch points of one word: coordinates, pointer ids and times, index by index.
 */
public final class InputPointers {
    public final ResizableIntArray mXCoordinates = new ResizableIntArray();
    public final ResizableIntArray mYCoordinates = new ResizableIntArray();
    public final ResizableIntArray mPointerIds = new ResizableIntArray();
    public final ResizableIntArray mTimes = new ResizableIntArray();

    /**
     * WordComposer passes 0 for both pointer id and time.
     */
    public void addPointer(final int x, final int y, final int pointerId, final int time) {
        mXCoordinates.add(x);
        mYCoordinates.add(y);
        mPointerIds.add(pointerId);
        mTimes.add(time);
    }

    /** Drops the last touch point, if there is one. */
    public void removeLast() {
        mXCoordinates.removeLast();
        mYCoordinates.removeLast();
        mPointerIds.removeLast();
        mTimes.removeLast();
    }

    /**
     * ResizableIntArray.copy takes its own copy of the other storage, so later changes on either
     * side do not reach the other.
     */
    public void set(final InputPointers ip) {
        mXCoordinates.copy(ip.mXCoordinates);
        mYCoordinates.copy(ip.mYCoordinates);
        mPointerIds.copy(ip.mPointerIds);
        mTimes.copy(ip.mTimes);
    }

    /**
     * Reads only the x array's length, which matches the others because all four are changed
     * together.
     */
    public int getPointerSize() {
        return mXCoordinates.getLength();
    }

    public void reset() {
        mXCoordinates.reset();
        mYCoordinates.reset();
        mPointerIds.reset();
        mTimes.reset();
    }
}
