/*
 * Empty generic marker interface declaring only a type parameter.
 */
package app.transport;

public interface PayloadMarker<T> {}
