/*
 * Inflates, under the app theme, each layout in R.layout that has a generated binding class. It
 * checks that the binding has that type and that every View field in it is set.
 */
package hu.peltafen.tablogreg.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hu.peltafen.tablogreg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyDataBoundLayoutInflatesThroughItsBindingAndMapsItsViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // A layout name maps to its binding by PascalCase, e.g. main_fragment2 gives
        // MainFragment2Binding; a layout with no such class is skipped.
        val bound = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val type = runCatching { Class.forName("hu.peltafen.tablogreg.databinding.${name}Binding") }.getOrNull() ?: return@mapNotNull null
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
            assertTrue(field.name, type.isInstance(binding))
            type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }.forEach {
                assertNotNull("${field.name}.${it.name}", it.get(binding))
            }
            field.name
        }
        // Pins how many layouts matched a binding, so adding or removing a data-bound layout, or
        // renaming one away from its binding, fails here.
        assertEquals(32, bound.size)
    }
}
