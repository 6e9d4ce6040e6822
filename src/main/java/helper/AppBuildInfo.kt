package helper

import app.common.model.AppConfigurationProvider
import com.velnedex.ballybet.corecontract.BuildType
import helper.FirebaseConfigKeyHelper.EnvironmentType

/**
 * The build's environment type, from the app's build type: debug builds are development ones, release
 * candidates staging ones and release builds production ones.
 */
class AppBuildInfo(private val appConfigurationProvider: AppConfigurationProvider) : FirebaseConfigKeyHelper.BuildInfo {
    override fun environmentType(): EnvironmentType = when (appConfigurationProvider.getBuildType()) {
        BuildType.DEBUG -> EnvironmentType.DEVELOPMENT
        BuildType.RC -> EnvironmentType.STAGING
        BuildType.RELEASE -> EnvironmentType.PRODUCTION
    }
}
