/*
 * Holds one Gson parser, exposed read-only through its gson property.
 */
package app.xmpp.popup

import com.google.gson.Gson as GsonParser

class GsonHolder(
    val gson: GsonParser,
)
