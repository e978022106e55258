/*
 * Base for fragments hosted by ControllerActivity, holding a binding, a view model, and hooks for
 * reload, errors and back presses.
 */
package hu.peltafen.tablogreg.base

import androidx.fragment.app.Fragment

import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.view.controller.ControllerActivity

abstract class BaseFragment<B, VM> : Fragment() {

    var binding: B? = null
    var viewModel: VM? = null

    open fun reloadFragment() { }
    abstract fun onError(error: Error)
    open fun handleBackpress(): Boolean { return false }

    /**
     * The cast runs on first access and fails if the host is not a ControllerActivity.
     */
    val controlActivity: ControllerActivity by lazy { activity as ControllerActivity }
}
