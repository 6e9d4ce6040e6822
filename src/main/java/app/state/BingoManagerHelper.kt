package app.state

/**
 * Handed to BingoManager with its other collaborators; BingoManager calls none of its members.
 */
class BingoManagerHelper
