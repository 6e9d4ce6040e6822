package member

import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope

/**
 * The logged-in member's data, read through its repository.
 */
interface MemberUseCase {
    val repository: Repository

    interface Repository {
        /** The stored member, or null when none is stored. */
        fun memberEnvelope(): MemberStorageEnvelope?

        /** Whether an e-mail verification is already under way. */
        fun hasPendingVerification(): Boolean
    }
}
