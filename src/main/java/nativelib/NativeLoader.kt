package nativelib

/**
 * Handed to the dev config's maintenance view model, which loads its native crash-test library
 * itself; no caller names a member of it.
 */
class NativeLoader
