package app.data.remote

interface VerifyEmailUseCase2 {
    /**
     * Whether the email address is still free to register.
     */
    suspend operator fun invoke(email: String): Boolean
}
