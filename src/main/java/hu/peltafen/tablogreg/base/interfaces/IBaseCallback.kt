/*
 * Declares a single callback that takes an action of any type plus optional data, which defaults
 * to null.
 */
package hu.peltafen.tablogreg.base.interfaces

interface IBaseCallback {
    fun onAction(action: Any, data: Any? = null)
}
