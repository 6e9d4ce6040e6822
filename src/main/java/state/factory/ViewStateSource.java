/*
 * Contract supplying a non-null maintenance ViewState through a single getter.
 */
package state.factory;

import com.velnedex.ballybet.features.maintenance.viewmodel.ViewState;
import org.jetbrains.annotations.NotNull;

public interface ViewStateSource {

    @NotNull
    ViewState getViewState();

}
