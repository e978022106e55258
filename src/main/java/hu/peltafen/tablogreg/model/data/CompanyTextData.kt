/*
 * Holds one language's text value for a text id.
 */
package hu.peltafen.tablogreg.model.data

class CompanyTextData (
    val langCode: String,
    val textId: String,
    val textValue: String
) {
}
