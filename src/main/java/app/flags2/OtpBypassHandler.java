/*
 * Contract for reading and switching a boolean flag that controls bypassing the OTP step.
 */
package app.flags2;

public interface OtpBypassHandler {
    boolean isEnabled();

    void setEnabled(boolean bypassOtp);
}
