/*
 * Declares an empty, open base class that request types can extend.
 */
package hu.peltafen.tablogreg.model.data

open class BaseRequest {
}
