/*
 * A random-access List with a frozen state, and a slice that takes a length and gives another
 * FlexList.
 */
package app.measurement;

import java.util.List;
import java.util.RandomAccess;

public interface FlexList extends List, RandomAccess {

    public boolean isFrozen();

    public void freeze();

    public FlexList slice(int length);
}
