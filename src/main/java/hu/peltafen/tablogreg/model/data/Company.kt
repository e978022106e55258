/*
 * Models a company with branding colors, an optional site, nested child companies and per-language
 * data. It converts to and from org.json objects by round-tripping through a plain Gson string.
 */
package hu.peltafen.tablogreg.model.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

class Company(
    val id: Long,
    val logo: String,
    val background: String,
    val companies: ArrayList<Company>?,
    val primaryColor: String,
    val secondaryColor: String,
    val address: CompanySite?,
    val availableLang: ArrayList<String> = arrayListOf(),
    val textData: ArrayList<CompanyTextData> = arrayListOf(),
    val statementData: ArrayList<CompanyStatementData> = arrayListOf(),

    ) {
    companion object {
        fun fromJSON(json: JSONObject): Company {
            val companyType = object : TypeToken<Company?>() {}.type
            return Gson().fromJson<Company>(json.toString(), companyType)
        }

        fun toJSON(company: Company): JSONObject {
            // By default Gson skips null fields, so a null address or companies list is missing
            // from the result rather than set to JSON null.
            return JSONObject(Gson().toJson(company))
        }
    }
}
