package app.logging

import logging.Logger

/** Log tree that discards every message. */
class NoOpLogger : Logger.LogTree() {
    /**
     * Empty on purpose: every message is dropped.
     */
    override fun write(message: String) {}
}
