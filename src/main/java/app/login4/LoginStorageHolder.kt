/*
 * Holds one LoginStorage in a read-only property.
 */
package app.login4

import storage.LoginStorage

class LoginStorageHolder(val loginStorage: LoginStorage)
