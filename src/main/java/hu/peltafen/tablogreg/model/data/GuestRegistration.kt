/*
 * Mutable guest registration without an id, created empty by the no-argument constructor, filled
 * in later and serialized by toJson.
 */
package hu.peltafen.tablogreg.model.data

import org.json.JSONObject

data class GuestRegistration (
    var firstName: String,
    var lastName: String,
    var representedCompany: String,
    var host: String,
    var comment: String,
    var selectedCompany: Long?
) {

    constructor() : this("", "","", "", "", null)

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("firstName", firstName)
        jsonObject.put("lastName", lastName)
        jsonObject.put("representedCompany", representedCompany)
        jsonObject.put("host", host)
        jsonObject.put("comment", comment)
        // Sent as companyId; when selectedCompany is null, JSONObject.put drops the key.
        jsonObject.put("companyId", selectedCompany)

        return jsonObject
    }
}
