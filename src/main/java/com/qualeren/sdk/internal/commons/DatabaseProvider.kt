/*
 * Declares getDatabase(), returning y_2.a_2 typed by the DB parameter.
 */
package com.qualeren.sdk.internal.commons

import app.callbacks.y_2

internal interface DatabaseProvider<DB : y_2> {
    fun getDatabase(): y_2.a_2<DB>
}
