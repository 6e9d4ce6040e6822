package push

import javax.inject.Inject

/**
 * Injected into BaseVerticalActivity as `pushUrlHandler`; no caller reads a member of it yet.
 */
class PushUrlGetter @Inject constructor()
