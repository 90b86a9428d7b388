/*
 * Builds an SSLSocketFactory whose trust comes only from the certificate in the asset file
 * ssl_certificate.pem. getInstance hands out one lazily created instance. Its Context field is
 * filled by field injection, so injection must run before setCertificates. Otherwise the asset
 * lookup throws a NullPointerException, which is caught, and the method returns null.
 */
package jalvaro.cn.common.network;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtil {
    private static HttpsUtil mHttpsUtil;

    @Inject
    Context mContext;

    private HttpsUtil(){

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HttpsUtil getInstance(){
        if (mHttpsUtil == null){
            mHttpsUtil = new HttpsUtil();
        }
        return mHttpsUtil;
    }

    /**
     * 获取SSLSocketFactory
     */
    public SSLSocketFactory setCertificates() {
        // Any exception, from opening the asset through to initialising the context, is caught
        // below, so callers get null instead of an exception.
        try {
            InputStream certificate1 = mContext.getAssets().open("ssl_certificate.pem");

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore, which is needed before any
            // entry can be added.
            keyStore.load(null);
            keyStore.setCertificateEntry("", cf.generateCertificate(certificate1));

            if (certificate1 != null) {
                try {
                    certificate1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Trust managers built from this one-entry keystore accept only server chains that
            // lead to the stored certificate, not to the platform's default authorities.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key manager array means no client certificate is offered during the
            // handshake.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
