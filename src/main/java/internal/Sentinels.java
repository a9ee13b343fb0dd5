/*
 * Supplies a unique marker object, compared by identity, that prints as NULL.
 */
package internal;

public final class Sentinels {
    // stands for null inside holders that cannot store null
    public static final Object NULL_VALUE = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
