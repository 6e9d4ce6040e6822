/*
 * Holds a user's bucket read from the JSON key "bucket"; it is null when absent.
 */
package bucket

import com.google.gson.annotations.SerializedName as JsonKey

data class UserBucket(@JsonKey("bucket") val bucket: String? = null)
