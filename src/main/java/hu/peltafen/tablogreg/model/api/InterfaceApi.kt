/*
 * Declares one Retrofit GET whose target comes from the caller and returns the raw response body.
 */
package hu.peltafen.tablogreg.model.api

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface InterfaceApi {

    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
