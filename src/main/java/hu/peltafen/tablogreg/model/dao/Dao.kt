/*
 * Holds a one-value Signal enum and a private helper that returns a new, empty map.
 */
package hu.peltafen.tablogreg.model.dao

object Dao {
    enum class Signal {
        CANCEL
    }

    private fun baseRequest(): HashMap<String, Any> {
        return HashMap<String, Any>()
    }

}
