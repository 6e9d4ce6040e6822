package app.nav

import android.view.View
import com.velnedex.ballybet.ui.common.BaseVerticalActivity

internal class BottomSheetOpenClickListener(
    private val activity: BaseVerticalActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Passes 4 to K on the sheet behaviour, whatever state the sheet is in at the time.
        activity.bottomSheetManager.bottomSheetBehavior.K(4)
    }
}
