/*
 * Declares one static method, noOp, whose body does nothing.
 */
package app.toggle;

public final class FeatureToggle {
    public static void noOp() {
    }
}
