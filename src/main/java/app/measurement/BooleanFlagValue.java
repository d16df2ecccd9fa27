/*
 * Contract for any object that reports a single boolean flag through getFlag.
 */
package app.measurement;

public interface BooleanFlagValue {
    public abstract boolean getFlag();
}
