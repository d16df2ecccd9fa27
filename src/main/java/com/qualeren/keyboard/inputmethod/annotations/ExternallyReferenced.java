package com.qualeren.keyboard.inputmethod.annotations;

/**
 * Marks a member that is reached by reflection (such as a dictionary's static getDictionary), so it
 * must keep its name and signature.
 */
public @interface ExternallyReferenced {
}
