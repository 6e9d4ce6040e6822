/*
 * Pairs the user's detected GeoState with the list of states to choose from.
 */
package app.stateselection

import com.velnedex.ballybet.features.geolocation_contract.models.GeoState

data class StatesInfo(val userState : GeoState, val stateList : List<StateInfoEntity>)
