package com.qualeren.keyboard.inputmethod.annotations;

/**
 * Marks a member that exists for tests; it has no effect at run time.
 */
public @interface UsedForTesting {
}
