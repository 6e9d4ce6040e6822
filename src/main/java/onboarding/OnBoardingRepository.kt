package onboarding

interface OnBoardingRepository {

    fun markOnBoardingComplete()

    fun getStatus(): Boolean

    fun isOnBoardingComplete(): Boolean

    suspend fun getOnBoardingConfiguration(): OnBoardingConfig?

    fun reset()
}
