package app.nav

import android.view.View
import com.velnedex.ballybet.ui.common.BaseVerticalActivity

internal class BottomSheetOpenClickListener(
    private val activity: BaseVerticalActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Collapses the sheet (state 4), whatever state the sheet is in at the time.
        activity.bottomSheetManager.bottomSheetBehavior.state = 4
    }
}
