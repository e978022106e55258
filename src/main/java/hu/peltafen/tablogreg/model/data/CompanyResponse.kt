/*
 * Wraps one Company on top of the shared response fields, and data-class equality compares only
 * company.
 */
package hu.peltafen.tablogreg.model.data

data class CompanyResponse(
    val company: Company
) : BaseResponse()
