package app.failure

/** Base of the failures that carry their cause as data. */
abstract class Failure
