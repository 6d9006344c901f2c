/*
 * Declares a one-method visitor that takes an untyped value; receivers must cast it.
 */
package util;

/** Hands a value to a visitor; the feedback screen receives each picked image Uri through it. */
public final class ConfigApplier {

    private ConfigApplier() {
    }

    public interface ConfigVisitor {
        void visit(Object config);
    }
}
