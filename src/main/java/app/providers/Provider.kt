package app.providers

/**
 * Marks a class that provides a shared platform object through its companion.
 */
interface Provider
