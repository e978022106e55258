package hu.peltafen.tablogreg.util

import android.util.TypedValue
import android.view.View

import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel. For example, 200dp at density 2.625 gives 525px.
 */
fun View.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
).roundToInt()
