/*
 * Required list of states plus an optional list of partner app states.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class StateList(
        @SerializedName("states") val states: List<StateInfo>,
        @SerializedName("partnerAppStates") val partnerAppStates: List<PartnerAppStateInfo>?
)
