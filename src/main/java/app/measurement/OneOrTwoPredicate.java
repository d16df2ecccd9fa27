/*
 * Validator that accepts exactly the integers 1 and 2 and rejects every other value, including 0.
 */
package app.measurement;

public final class OneOrTwoPredicate implements IntValidator {
    public static final IntValidator INSTANCE = new OneOrTwoPredicate();

    @Override
    public final boolean isValid(int value) {
        return value == 1 || value == 2;
    }
}
