/*
 * Holds one static table of eighteen consecutive attribute ids in ascending order; the position of
 * each entry is its index in the table.
 */
package app.res;

public final class AttrIds {
    // Styleable attribute resource ids.
    public static final int[] attributeIds = {2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
            2130969563, 2130969564, 2130969565, 2130969566, 2130969567};
}
