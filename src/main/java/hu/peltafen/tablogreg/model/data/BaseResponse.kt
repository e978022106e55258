/*
 * Holds a numeric status code that can be set only inside the class, and a read-only error string.
 */
package hu.peltafen.tablogreg.model.data

open class BaseResponse  {

    var code: Long = 0
    private set
    val error: String? = ""
}
