package footer

import com.velnedex.ballybet.features.account.presentation.viewmodels.LoginFooterConfiguration

/**
 * The title and subtitle of the login screen's footer.
 */
interface GetLoginFooterDataUseCase {
    operator fun invoke(): LoginFooterConfiguration
}
