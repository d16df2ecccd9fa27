/*
 * Declares an empty public interface with no methods to implement.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

public interface PrivateCommandPerformer {

}
