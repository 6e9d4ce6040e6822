/*
 * Computes (a-b-c) % m with Java's sign-keeping remainder: subtractMod(5, 9, 1, 128) = -5.
 */
package app.tango.o;

public final class ModularSubtractor {
    public static int subtractMod(int operand1, int operand2, int subtrahend, int modulus) {
        return (operand1 - operand2 - subtrahend) % modulus;
    }
}
