/*
 * Mutable guest registration that also carries an id, created empty by the no-argument
 * constructor, filled in later and sent out through toJson.
 */
package hu.peltafen.tablogreg.model.data

import org.json.JSONObject

data class GuestQrRegistration (
    var id: Long,
    var firstName: String,
    var lastName: String,
    var representedCompany: String,
    var host: String,
    var comment: String,
    var selectedCompany: Long?
) {

    constructor() : this(0, "", "","", "", "", null)

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("id",  id)
        jsonObject.put("firstName", firstName)
        jsonObject.put("lastName", lastName)
        jsonObject.put("representedCompany", representedCompany)
        jsonObject.put("host", host)
        jsonObject.put("comment", comment)
        // selectedCompany goes out under the key companyId; a null value makes JSONObject.put
        // remove the key instead.
        jsonObject.put("companyId", selectedCompany)

        return jsonObject
    }
}
