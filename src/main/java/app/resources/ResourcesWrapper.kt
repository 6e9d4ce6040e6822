/*
 * Holds an Android Resources instance and exposes it unchanged.
 */
package app.resources

import android.content.res.Resources

class ResourcesWrapper(val resources: Resources)
