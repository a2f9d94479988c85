/*
 * Supplies TLS sockets to Apache HttpClient from an SSLContext created here, not from the setup
 * the superclass builds from the trust store.
 */
package net.jalvovia;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class DefaultTlsSocketFactory extends SSLSocketFactory {
  
  public SSLContext sslContext;

  public DefaultTlsSocketFactory(KeyStore truststore)
      throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException  {
    super(truststore);
    // Null key managers, trust managers and randomness make the context use the platform defaults;
    // both createSocket overrides draw their sockets from it.
    sslContext = SSLContext.getInstance("TLS");
    sslContext.init(null, null, null);
  }
  @Override
  public Socket createSocket(Socket socket, String host, int port,
      boolean autoClose) throws IOException {
    // Layers TLS over an already connected socket, which is also closed with the TLS socket when
    // autoClose is true.
    return sslContext.getSocketFactory().createSocket(socket, host, port,
        autoClose);
  }
  @Override
  public Socket createSocket() throws IOException {
    return sslContext.getSocketFactory().createSocket();
  }
}
