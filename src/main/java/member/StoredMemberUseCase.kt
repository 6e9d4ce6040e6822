package member

import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import storage.LoginStorage

/**
 * The logged-in member as the login storage keeps it; a verification counts as under way once the member has
 * been shown the verify-email popup (EmailVerifiedUseCase records it per member).
 */
class StoredMemberUseCase(private val loginStorage: LoginStorage) : MemberUseCase {
    override val repository: MemberUseCase.Repository = object : MemberUseCase.Repository {
        override fun memberEnvelope(): MemberStorageEnvelope? = loginStorage.getMemberData()

        override fun hasPendingVerification(): Boolean = loginStorage.isEmailVerifiedPopupShown()
    }
}
