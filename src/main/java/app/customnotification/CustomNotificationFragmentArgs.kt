/*
 * Holds the one required CustomNotificationData navigation argument and rebuilds it from a Bundle
 * through fromBundle. Equality, hash code and text form all depend only on that single value, so
 * two instances holding equal data are treated as the same arguments.
 */
package app.customnotification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velnedex.ballybet.ui.features.customnotification.CustomNotificationData
import java.io.Serializable

class CustomNotificationFragmentArgs
/**
 * Constructor
 *
 * @param customNotificationData Custom notification data.
 */(customNotificationData: CustomNotificationData) : NavArgs {
    /**
     * Custom notification data.
     */
    val customNotificationData : CustomNotificationData = customNotificationData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is-check, so an instance of a
        // subclass never equals an instance of this class.
        if (other == null || this::class.java != other::class.java) return false

        other as CustomNotificationFragmentArgs

        if (customNotificationData != other.customNotificationData) return false

        return true
    }

    override fun hashCode(): Int {
        return customNotificationData.hashCode()
    }

    override fun toString(): String {
        return "CustomNotificationFragmentArgs(customNotificationData=$customNotificationData)"
    }

    companion object {
        /**
         * Reads the arguments from a [android.os.Bundle].
         *
         * @return arguments read from the bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomNotificationFragmentArgs {
            // The bundle must use this class's loader before any get call, so that Parcelable or
            // Serializable values can be rebuilt from the app's own classes.
            bundle.setClassLoader(CustomNotificationFragmentArgs::class.java.classLoader)
            val customNotificationData: CustomNotificationData?
            if (bundle.containsKey("customNotificationData")) {
                // Checked at runtime: reading is allowed only when CustomNotificationData
                // implements Parcelable or Serializable, otherwise UnsupportedOperationException
                // is thrown.
                if ((Parcelable::class.java
                        .isAssignableFrom(CustomNotificationData::class.java)) ||
                    Serializable::class.java
                        .isAssignableFrom(CustomNotificationData::class.java)
                ) {
                    customNotificationData =
                        bundle.get("customNotificationData") as CustomNotificationData?
                } else {
                    throw  UnsupportedOperationException(
                        CustomNotificationData::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null is rejected, because the argument is
                // non-null.
                if (customNotificationData == null) {
                    throw IllegalArgumentException("Argument \"customNotificationData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a bundle without the key always fails.
                throw IllegalArgumentException("Required argument \"customNotificationData\" is missing and does not have an android:defaultValue")
            }
            return CustomNotificationFragmentArgs(customNotificationData)
        }
    }
}
