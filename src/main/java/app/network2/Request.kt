/*
 * Sealed base type for request kinds such as Get, Post and Put.
 */
package app.network2

sealed class Request
