package com.velnedex.ballybet.corecontract

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CDNEnvironmentTypeTest {

    @Test
    fun releaseBuildsReadLiveAndOthersFollowTheEnvironmentName() {
        assertEquals(CDNEnvironmentType.LIVE, CDNEnvironmentType.resolve(BuildType.RELEASE, "qa"))
        assertEquals(CDNEnvironmentType.QA, CDNEnvironmentType.resolve(BuildType.DEBUG, "qa"))
        assertEquals(CDNEnvironmentType.PRELIVE, CDNEnvironmentType.resolve(BuildType.RC, "PreLive"))
        assertEquals(CDNEnvironmentType.NONE, CDNEnvironmentType.resolve(BuildType.DEBUG, "npe00"))
        assertEquals(CDNEnvironmentType.NONE, CDNEnvironmentType.resolve(BuildType.DEBUG, null))
        assertEquals(CDNEnvironmentType.NONE, CDNEnvironmentType.resolve(BuildType.DEBUG, "none"))
    }
}
