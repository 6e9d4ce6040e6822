/*
 * One-off micro app effects: retry, dismiss, logged out, or a snack bar whose display period is
 * 9000 unless given.
 */
package app.microapp

sealed class MicroAppEffect {

  object Retry : MicroAppEffect()

  object Dismiss : MicroAppEffect()

  object LoggedOut : MicroAppEffect()

  data class ShowSnackBar(
      val message: String,
      val buttonTitle: String?,
      val action: (() -> Unit)?,
      val displayPeriod: Long = 9000L,
  ) : MicroAppEffect()
}
