/*
 * Computes (a+b-c) % m with Java's sign-keeping remainder: addMod(-10, 2, 1, 128) = -9.
 */
package app.tango.o;

public final class ModularAdder {
    public static int addMod(int operand1, int operand2, int subtrahend, int modulus) {
        return ((operand1 + operand2) - subtrahend) % modulus;
    }
}
