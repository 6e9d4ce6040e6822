package org.jivesoftware.smack.android

import android.util.Base64
import org.jivesoftware.smack.initializer.SmackInitializer
import org.jivesoftware.smack.util.stringencoder.Base64.Encoder

/*
 * Stand-in for smack-android's initializer (smack-android is not served at 4.5.0-beta5): Smack loads it at start, as it
 * names it among its optional startup classes, and it gives Smack its Base64 encoder on Android's android.util.Base64,
 * which the SASL login (PLAIN) encodes with.
 */
class AndroidSmackInitializer : SmackInitializer {
    override fun initialize(): List<Exception> {
        org.jivesoftware.smack.util.stringencoder.Base64.setEncoder(object : Encoder {
            override fun decode(string: String): ByteArray = Base64.decode(string, Base64.DEFAULT)
            override fun encodeToString(input: ByteArray): String = Base64.encodeToString(input, Base64.NO_WRAP)
            override fun encodeToStringWithoutPadding(input: ByteArray): String = Base64.encodeToString(input, Base64.NO_WRAP or Base64.NO_PADDING)
            override fun encode(input: ByteArray): ByteArray = Base64.encode(input, Base64.NO_WRAP)
        })
        return emptyList()
    }
}
