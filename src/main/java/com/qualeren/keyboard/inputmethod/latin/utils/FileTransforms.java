/*
 * Declares an empty final class with no members or behavior.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

public final class FileTransforms {
}
