/*
 * Trusts a server only when it presents exactly two certificates. The second must carry the same
 * public key as the certificate from Headers.loadCertificate, and the first must be signed by that
 * key and valid now. Each failed check throws CertificateException.
 */
package com.dalreto.lookup;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import unnamed.StringDecoder;

public class PinnedTrustManager implements X509TrustManager {

    // Accepts only a two-certificate chain whose issuer key equals the bundled certificate's key
    @Override
    public void checkServerTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString) throws CertificateException {
        if (paramArrayOfX509Certificate == null || paramArrayOfX509Certificate.length != 2) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        X509Certificate google = Headers.loadCertificate();
        if (google == null) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        // Signum 1 reads the encoded key bytes as a positive magnitude, so the two keys are
        // compared by their hex strings rather than as signed numbers.
        BigInteger googlePublic = new BigInteger(1, google.getPublicKey().getEncoded());
        PublicKey publicKey = paramArrayOfX509Certificate[1].getPublicKey();
        BigInteger publicBigInteger = new BigInteger(1, publicKey.getEncoded());
        if (!googlePublic.toString(16).equals(publicBigInteger.toString(16))) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        try {
            // Any verification error, not only a bad signature, is turned into a
            // CertificateException.
            paramArrayOfX509Certificate[0].verify(google.getPublicKey());
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        try {
            // Validity is checked against the current clock.
            paramArrayOfX509Certificate[0].checkValidity();
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString)
            throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
