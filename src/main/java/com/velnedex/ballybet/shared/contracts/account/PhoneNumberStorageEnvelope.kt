/*
 * Stores one phone entry whose defaults, zero and empty strings, let it be built without
 * arguments.
 */
package com.velnedex.ballybet.shared.contracts.account

import java.io.Serializable

data class PhoneNumberStorageEnvelope(
    val id: Int = 0,
    val number: String = "",
    val type: String = "",
): Serializable {
    override fun toString(): String {
        return "PhoneNumberStorageEnvelope(id=$id, number=$number, type=$type)"
    }
}
