/*
 * Gson model of a remote onboarding JSON object, with each field bound to the key named in its
 * SerializedName. The fields are private and are read only through getters that return them
 * unchanged, with no defaults or conversion. Every field except inductionItems is declared
 * nullable, so callers must handle a null for each absent key.
 */
package onboarding

import com.google.gson.annotations.SerializedName

/**
 * ventureLogoUrl is nullable here, while OnBoardingConfig.logoUrl is not.
 */
data class OnBoardingRemoteConfig(
    @SerializedName("footer")
    private val footer:String?,

    @SerializedName("inductionItems")
    private val inductionItems:List<InductionItem>,

    @SerializedName("routeForBottomButton")
    private val routeForBottomButton:String?,

    @SerializedName("routeForTopButton")
    private val routeForTopButton:String?,

    @SerializedName("titleForBottomButton")
    private val titleForBottomButton:String?,

    @SerializedName("titleForTopButton")
    private val titleForTopButton:String?,

    @SerializedName("showImagePaddings")
    private val showImagePaddings:Boolean?,

    @SerializedName("showBackgroundImage")
    private val showBackgroundImage:Boolean?,

    @SerializedName("backgroundImageUrl")
    private val backgroundImageUrl:String?,

    @SerializedName("ventureLogoUrl")
    private val ventureLogoUrl:String?,

    @SerializedName("additionalIconUrl")
    private val additionalIconUrl:String?,

    @SerializedName("onboardingLoginButtonIsSecondary")
    private val onboardingLoginButtonIsSecondary:String?
) {

    /**
     * The route and title getters return the top and bottom button values as parsed, or null when
     * the key is absent.
     */
    public fun getRouteForTopButton():String?{
        return this.routeForTopButton
    }

    public fun getRouteForBottomButton():String?{
        return this.routeForBottomButton
    }

    public fun getTitleForTopButton():String?{
        return this.titleForTopButton
    }

    public fun getTitleForBottomButton():String?{
        return this.titleForBottomButton
    }

    public fun getFooter():String?{
        return this.footer
    }


    public fun getInductionItems():List<InductionItem>{
        return this.inductionItems
    }


    /**
     * A null here means the flag was missing; no false default is substituted.
     */
    public fun getShowImagePaddings():Boolean?{
        return this.showImagePaddings
    }


    public fun getShowBackgroundImage():Boolean?{
        return this.showBackgroundImage
    }

    public fun getBackgroundImageUrl():String?{
        return this.backgroundImageUrl
    }

    public fun getVentureLogoUrl():String?{
        return this.ventureLogoUrl
    }

    public fun getAdditionalIconUrl():String?{
        return this.additionalIconUrl
    }

    /**
     * Unlike the other flags, this one is kept as a String, and the getter returns the raw text
     * with no conversion to Boolean.
     */
    public fun getOnboardingLoginButtonIsSecondary():String?{
        return this.onboardingLoginButtonIsSecondary
    }
}
