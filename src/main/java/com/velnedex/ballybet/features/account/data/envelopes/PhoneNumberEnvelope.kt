/*
 * Phone number record; without SerializedName, Gson maps the keys id, number and type by property
 * name.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import java.io.Serializable

data class PhoneNumberEnvelope(
    val id: Int = 0,
    val number: String = "",
    val type: String = "",
) : Serializable
