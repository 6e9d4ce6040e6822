package firebase.ext

import Nh.c_2
import Nh.f_2

/**
 * Returns the shared remote config instance.
 */
@Suppress("DEPRECATION")
public fun c_2.getRemoteConfig(): f_2 = f_2.c()
