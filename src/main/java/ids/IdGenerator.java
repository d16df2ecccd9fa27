/*
 * Holds one process-wide AtomicInteger counter that starts at 1.
 */
package ids;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    public static final AtomicInteger counter = new AtomicInteger(1);
}
