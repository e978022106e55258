/*
 * Repositions the input container, title, page counter container and hint views from the visible
 * display frame. It picks the open or closed input container height by whether the visible area
 * has shrunk enough to suggest an open keyboard.
 */
package hu.peltafen.tablogreg.view.guestreg

import hu.peltafen.tablogreg.R

/**
 * For registration UI Handling
 */
internal class LayoutChangeRunnable(private val listener: LayoutChangeListener)
    : Runnable {

    override fun run() {
        // fragment.resources throws when the fragment is not attached; the empty catch skips such
        // a pass.
        try {
            with(listener) {
                view.getWindowVisibleDisplayFrame(rect)
                val containerHeight: Int

                // The keyboard counts as open when the visible bottom lies above 60% of the stored
                // display height; for example, size.y 2000 gives a threshold of 1200, so
                // rect.bottom 1100 selects the open height.
                containerHeight = if (rect.bottom < size.y * 0.6F) {
                    // Case keyboard open
                    fragment.resources.getDimensionPixelSize(
                        R.dimen.guest_reg_input_container_height_open
                    )
                } else {
                    // Case keyboard closed
                    fragment.resources.getDimensionPixelSize(
                        R.dimen.guest_reg_input_container_height_closed
                    )
                }

                // The container's top is placed containerHeight above the visible bottom; both
                // height formulas below reduce to that top minus topMargin (or minus nothing)
                // minus 20 px.
                fragment.binding?.inputContainer?.y = rect.bottom - containerHeight.toFloat()
                fragment.binding?.mainWelcomeTitle?.y = topMargin

                // Set layout params for registration title container
                fragment.binding?.mainWelcomeTitle?.layoutParams?.height =
                    size.y - topMargin.toInt() - (size.y - (rect.bottom - containerHeight.toFloat())).toInt() - 20

                fragment.binding?.mainWelcomeTitle?.requestLayout()

                // Set layout params for page counter container
                fragment.binding?.pageCounterContainer?.layoutParams?.height =
                    size.y - (size.y - (rect.bottom - containerHeight.toFloat())).toInt() - 20
                fragment.binding?.pageCounterContainer?.requestLayout()

                // Set layout params for bullet hint container
                fragment.binding?.regHintImage?.layoutParams?.height = hintHeight.toInt()
                fragment.binding?.regHintImage?.requestLayout()
                fragment.binding?.regHintLlContainer?.layoutParams?.height = hintHeight.toInt()
                fragment.binding?.regHintLlContainer?.requestLayout()
            }
        } catch (ex: Exception) {
        }
    }
}
