/*
 * Wraps the platform's default X509 trust manager and forwards every client check, server check
 * and issuer query to it unchanged. The manager is built from the given key store or, when that is
 * null, from the system's default trust store.
 */
package hu.peltafen.tablogreg.model.api

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class EasyX509TrustManager(keystore: KeyStore?) : X509TrustManager {
    private var standardTrustManager: X509TrustManager? = null

    init {
        val factory = TrustManagerFactory.getInstance(
            TrustManagerFactory
                .getDefaultAlgorithm()
        )
        factory.init(keystore)
        val trustmanagers = factory.trustManagers
        // An empty array from the factory makes construction fail with NoSuchAlgorithmException,
        // so callers must handle it.
        if (trustmanagers.isEmpty()) {
            throw NoSuchAlgorithmException("no trust manager found")
        }
        // Only the first manager is kept, and the cast throws ClassCastException if it is not an
        // X509TrustManager.
        standardTrustManager = trustmanagers[0] as X509TrustManager
    }

    override fun checkClientTrusted(
        certificates: Array<X509Certificate>,
        authType: String
    ) {
        // The field is always set once init finishes without throwing, so the non-null assertions
        // in these methods cannot fail on a constructed instance.
        standardTrustManager!!.checkClientTrusted(certificates, authType)
    }

    override fun checkServerTrusted(
        certificates: Array<X509Certificate>,
        authType: String
    ) {
        standardTrustManager!!.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return standardTrustManager!!.acceptedIssuers
    }

}
