package hu.peltafen.tablogreg.util

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import kotlin.math.roundToInt

/**
 * Reports keyboard state only on changes. It starts as hidden, so the first callback fires when
 * the keyboard appears.
 */
open class KeyboardToggleListener(private val root: View?, private val onKeyboardToggleAction: (shown: Boolean) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    private var shown = false

    /**
     * At density 2.0 the threshold is 400px, so a 600px height gap counts as shown.
     */
    override fun onGlobalLayout() {
        // Height difference between the root view of the window and the content root
        val heightDiff = root?.rootView?.height?.minus(root.height) ?: return
        // Treat the keyboard as shown above 200dp difference
        val shown = heightDiff > root.dpToPx(200f)
        // Toggle only if state changes
        if (this.shown != shown) {
            // Call toggle action
            onKeyboardToggleAction(shown)
            // Change toggle state
            this.shown = shown
        }
    }

}

/**
 * Rounds to the nearest pixel. For example, 200dp at density 2.625 gives 525px.
 */
fun View.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
).roundToInt()
