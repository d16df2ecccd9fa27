/*
 * Supplies the fixed SQL that removes every row from vibes, with no parameters to bind.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.d0_2;
import app.callbacks.y_2;

public class VibeDeleteAllStatement extends d0_2 {
    public VibeDeleteAllStatement(y_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM vibes";
    }
}
