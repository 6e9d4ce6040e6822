/*
 * Describes one message by its origin, key, type and body. Every field is nullable and stays null
 * when the JSON omits it.
 */
package app.casino.offers

import com.google.gson.annotations.SerializedName

data class Message (

    @SerializedName("originName")
    val originName : String? = null,
    @SerializedName("originType")
    val originType : String? = null,
    @SerializedName("messageKey")
    val messageKey : String? = null,
    @SerializedName("messageBody")
    val messageBody : MessageBody? = null,
    @SerializedName("messageType")
    val messageType : String? = null

)
