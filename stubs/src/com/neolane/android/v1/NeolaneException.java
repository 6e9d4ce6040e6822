// Stand-in for the Adobe Campaign (Neolane) SDK, which no registry serves: only what the app's code uses.
package com.neolane.android.v1;

/** A failed registration or tracking call: an error code and, where the server gave one, its message. */
public class NeolaneException extends Exception {
    public int a;
    public String b;

    public NeolaneException() {
    }

    public NeolaneException(int errorCode) {
        this.a = errorCode;
    }
}
