/*
 * On every layout change of the view it is added to, posts a LayoutChangeRunnable to the
 * fragment's container, so the repositioning runs later from the message queue rather than inside
 * the layout callback.
 */
package hu.peltafen.tablogreg.view.guestreg

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * For registration UI Handling
 */
internal class LayoutChangeListener(
    val fragment: GuestRegistrationFragment,
    val view: View,
    val rect: Rect,
    val size: Point,
    val topMargin: Float,
    val hintHeight: Float
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        fragment.binding?.container?.post(LayoutChangeRunnable(this))
    }
}
