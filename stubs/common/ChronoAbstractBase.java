// Stand-in for org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor under the renamed name that
// time.chrono uses. Its callers pass an int that the real class has no constructor for (the class id
// a code shrinker gives merged classes); it is not used.
package common;

import org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor;

public abstract class ChronoAbstractBase extends DefaultInterfaceTemporalAccessor {
    public ChronoAbstractBase(int mergedClassId) {
    }
}
