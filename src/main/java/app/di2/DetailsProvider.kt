/*
 * Groups a Context, a KeyValueStorage and a LoginStorage as one value.
 */
package app.di2

import storage.LoginStorage
import android.content.Context
import app.storage.KeyValueStorage

class DetailsProvider(
    val context: Context,
    val storage: KeyValueStorage,
    val loginStorage : LoginStorage
)
