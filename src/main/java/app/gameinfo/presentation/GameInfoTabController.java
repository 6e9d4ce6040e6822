/*
 * Contract for a game-info tab surface: it reports whether it is enabled and takes commands to set
 * the active tab, show an error, toggle loading and visibility, and dismiss.
 */
package app.gameinfo.presentation;

import com.velnedex.ballybet.casino.gameinfo.presentation.output.ActiveTab;

import org.jetbrains.annotations.NotNull;

public interface GameInfoTabController {
    boolean isEnabled();

    void setActiveTab(@NotNull ActiveTab activeTab);

    void showError();

    void setLoading(boolean loading);

    void setVisible(boolean visible);

    void dismiss();
}
