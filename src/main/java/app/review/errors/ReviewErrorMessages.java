/*
 * Two static lookup tables keyed by the same Play review status codes (-1, -2 and -100): one maps
 * each code to a readable message, the other to its constant name.
 */
package app.review.errors;

import java.util.HashMap;

public final class ReviewErrorMessages {

  /**
   * Raw maps with boxed Integer keys, so a lookup with a Long such as -1L finds nothing.
   */
  public static final HashMap messages = new HashMap();
  public static final HashMap statusNames = new HashMap();

  static {
    messages.put(-1, "The Play Store app is either not installed or not the official version.");
    messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
    messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    statusNames.put(-1, "PLAY_STORE_NOT_FOUND");
    statusNames.put(-2, "INVALID_REQUEST");
    statusNames.put(-100, "INTERNAL_ERROR");
  }
}
