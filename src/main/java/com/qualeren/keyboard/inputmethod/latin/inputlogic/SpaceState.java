/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

public class SpaceState {

}
