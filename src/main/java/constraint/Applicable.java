/*
 * Single-method contract for something that applies itself, with no arguments and no result.
 */
package constraint;

public interface Applicable {
    void apply();
}
