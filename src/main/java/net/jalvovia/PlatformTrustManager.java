/*
 * Implements X509TrustManager by handing every check to the platform's default trust manager,
 * which is looked up once in the constructor and kept for the object's life.
 */
package net.jalvovia;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.SneakyThrows;

public class PlatformTrustManager implements X509TrustManager {

  private final X509TrustManager platformManager;

  public PlatformTrustManager(HttpRequester requester) {
    platformManager = defaultTrustManager();
  }

  /**
   * A null KeyStore makes the factory load the runtime's default trust store; the first
   * X509TrustManager it yields is used, and lookup failures surface undeclared through
   * SneakyThrows.
   */
  @SneakyThrows
  private static X509TrustManager defaultTrustManager() {
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init((KeyStore) null);
    for (TrustManager tm : tmf.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        return (X509TrustManager) tm;
      }
    }
    throw new IllegalStateException("No X509TrustManager available");
  }

  @Override
  @SneakyThrows
  public void checkClientTrusted(java.security.cert.X509Certificate[] cert, String s){
    platformManager.checkClientTrusted(cert, s);
  }

  /**
   * A rejected chain's CertificateException passes through unchanged, undeclared thanks to
   * SneakyThrows.
   */
  @Override
  @SneakyThrows
  public void checkServerTrusted(java.security.cert.X509Certificate[] cert, String s) {
    platformManager.checkServerTrusted(cert, s);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {return platformManager.getAcceptedIssuers();}
}
