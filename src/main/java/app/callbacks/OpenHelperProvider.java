/*
 * Declares a single method that returns an OpenHelper.
 */
package app.callbacks;

import sqlite.OpenHelper;

public interface OpenHelperProvider {
    OpenHelper getOpenHelper();
}
