package keepalive

/**
 * Keeps the member's session alive; callers name the one action load, execute or invoke.
 */
interface KeepAliveUseCase {
    suspend fun load()

    suspend fun execute() = load()

    suspend operator fun invoke() = load()
}
