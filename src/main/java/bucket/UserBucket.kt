package bucket

import serialization.JsonKey

data class UserBucket(@JsonKey("bucket") val bucket: String? = null)
