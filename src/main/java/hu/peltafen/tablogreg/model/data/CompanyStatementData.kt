/*
 * Holds one language's title and description for a statement id.
 */
package hu.peltafen.tablogreg.model.data

class CompanyStatementData (
    val langCode: String,
    val statementId: String,
    val title: String,
    val description: String
) {
}
