/*
 * Holds a single SDK services instance in the sharedSdk property.
 */
package app.util2

import app.sdk.SdkServices

class SdkHolder(val sharedSdk: SdkServices)
