package hu.peltafen.tablogreg.model.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the token to every request as its Authorization header.
 */
class AuthenticationInterceptor(private val authToken: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", authToken).build())
}
