/*
 * Empty final class that declares no fields, methods or constructors.
 */
package app.format.precision;

public final class NumberFormatLimits {}
