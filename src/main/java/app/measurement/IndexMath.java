/*
 * Scales an index by totalCount/scale, multiplying before the integer division, then adds offset;
 * for example, 3, 10, 4, 1 gives 30/4+1 = 8.
 */
package app.measurement;

public final class IndexMath {

    public static int scaleAndOffset(int index, int totalCount, int scale, int offset){
        return (index * totalCount) / scale + offset;
    }
    
}
