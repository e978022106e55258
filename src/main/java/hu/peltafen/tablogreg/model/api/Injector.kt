/*
 * Builds the HTTP API client: api() assembles a Gson with custom number and string adapters, an
 * OkHttp client and a Retrofit instance, then returns an InterfaceApi proxy. Each call to api()
 * creates all of these anew, so no proxies share a client or connection pool. The client chains a
 * logging interceptor and an authentication interceptor and checks hostnames with the platform
 * default verifier. It also tries to install a TLS socket factory whose trust manager defers to
 * the default trust store, and keeps OkHttp's own factory if that setup throws.
 */
package hu.peltafen.tablogreg.model.api

import com.google.gson.GsonBuilder

import hu.peltafen.tablogreg.model.typeadapters.DoubleTypeAdapter
import hu.peltafen.tablogreg.model.typeadapters.FloatTypeAdapter
import hu.peltafen.tablogreg.model.typeadapters.IntTypeAdapter
import hu.peltafen.tablogreg.model.typeadapters.StringTypeAdapter

import android.util.Log

import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "Injector"

class Injector {

    fun api(): InterfaceApi {
        return provideRetrofit().create(InterfaceApi::class.java)
    }

    private fun provideRetrofit(): Retrofit {

        // These adapters are registered only here, so Gson instances created elsewhere, such as in
        // Company's helpers, do not use them. With HTML escaping off, characters such as < > & are
        // written as they are rather than as unicode escapes.
        val gson = GsonBuilder()
                .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
                .registerTypeAdapter(Float::class.java, FloatTypeAdapter())
                .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                .registerTypeAdapter(String::class.java, StringTypeAdapter())
                .disableHtmlEscaping()
                .create()

        // Relative values passed to download's @Url parameter resolve against this base URL.
        return Retrofit.Builder()
                .baseUrl("https://staging-api.registry.example/")
                .client(getUnsafeOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    private fun getUnsafeOkHttpClient(): OkHttpClient {
        try {

            // Interceptors run in the order added, logging before auth. The verifier checks the
            // session against the host that was requested.
            val clientBuilder = OkHttpClient.Builder()
                    .addInterceptor(provideHttpLoggingInterceptor())
                    .addInterceptor(provideAuthInterceptor())
                    // The session must match the requested host
                    .hostnameVerifier { hostname, session ->
                        HttpsURLConnection.getDefaultHostnameVerifier()
                                .verify(hostname, session)
                    }
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    // CLEARTEXT lets a run or test reach the backend stand-in over plain HTTP on this machine.
                    .connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))

            // If getSSLContext returns null, the !! throws NullPointerException and this catch
            // keeps OkHttp's default socket factory, as it does for any failure while building the
            // trust manager.
            try {
                val sc = getSSLContext()
                val sslSocketFactory = sc!!.socketFactory
                clientBuilder.sslSocketFactory(sslSocketFactory, EasyX509TrustManager(null))
            } catch (e: Exception) {
                // Keep the default socket factory
            }


            return clientBuilder.build()
        } catch (e: Exception) {
            // Failures outside the socket-factory block reach the caller as an unchecked
            // exception, with the original as its cause.
            throw RuntimeException(e)
        }
    }

    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {

        val interceptor = HttpLoggingInterceptor(
            HttpLoggingInterceptor.Logger { s ->
                Log.d(TAG, s)
            })

        // At NONE the interceptor passes requests through without calling the logger. Raising the
        // level sends each logged line to Log.d under TAG.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        return interceptor
    }

    /**
     * Returns null instead of throwing on the three caught exceptions and prints their stack
     * traces. Any other exception propagates to the caller.
     */
    private fun getSSLContext(): SSLContext? {
        try {
            val sc = SSLContext.getInstance("TLS")
            // Null key managers and a null random source make init fall back to the provider
            // defaults. The trust array holds one delegating manager.
            sc.init(null, arrayOf<TrustManager>(EasyX509TrustManager(null)), null)
            return sc
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

        return null
    }

    private fun provideAuthInterceptor(): AuthenticationInterceptor {
        // Each client gets a new interceptor built from a fixed header value string.
        return AuthenticationInterceptor("Bearer token")

    }

}
