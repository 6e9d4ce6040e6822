/*
 * Gson-mapped item read from the JSON key imageUrl and exposed only through getImageUrl.
 */
package onboarding

import com.google.gson.annotations.SerializedName

data class InductionItem(
    @SerializedName("imageUrl")
    private val imageUrl: String
){
    public fun getImageUrl():String{
        return imageUrl
    }
}
