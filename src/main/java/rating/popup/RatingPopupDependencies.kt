/*
 * Groups a StorageHolder and an Sdk for RatingPopupController.
 */
package rating.popup

import sdk.Sdk
import app.tracking3.StorageHolder

class RatingPopupDependencies(val repository: StorageHolder, val sdk: Sdk)
