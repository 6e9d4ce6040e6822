package bookies

import javax.inject.Inject

/**
 * Injected into BaseVerticalActivity as `navigationHandler`; no caller reads a member of it yet.
 */
class BookiesHandleMessage @Inject constructor()
