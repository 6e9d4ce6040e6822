package app.data.remote

interface GetSuggestedUsernamesUseCase2 {
    /**
     * Usernames suggested for the member's details and the typed username (empty before one is
     * typed); null when the lookup failed. All five strings must be non-null.
     */
    suspend operator fun invoke(
        email: String,
        firstName: String,
        surname: String,
        dateOfBirth: String,
        username: String
    ): List<String>?
}
