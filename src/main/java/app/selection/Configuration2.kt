/*
 * Holds a list of main tabs and the tab selected by default, with value-style equality, hashing
 * and a readable string form.
 */
package app.selection

import com.calsara.keyboard.features.mainApp.core.MainTab

public class Configuration2(
     val items: List<MainTab>,
     val defaultSelectedType: MainTab,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Configuration2) return false

        if (items != other.items) return false
        if (defaultSelectedType !== other.defaultSelectedType) return false

        return true
    }

    /**
     * Combines the list hash and the default tab hash with the usual 31 multiplier, so instances
     * that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + defaultSelectedType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Configuration(items=$items, defaultSelectedType=$defaultSelectedType)"
    }
}
