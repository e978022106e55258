/*
 * A vertical LinearLayoutManager that pads top and bottom equally so the first and last items can
 * sit centred; parentHeight 400 and itemHeight 100 give a padding of 150 on each side.
 */
package hu.peltafen.tablogreg.view.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.roundToInt

class CustomLayoutManager(context: Context, private val parentHeight:Int, private val itemHeight:Int) : LinearLayoutManager(context) {

    override fun getPaddingTop(): Int {
        return ((parentHeight / 2F) - (itemHeight / 2F)).roundToInt()
    }

    override fun getPaddingBottom(): Int {
        return paddingTop
    }
}
