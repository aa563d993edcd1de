/*
 * Tests whether an implementation supports a given SSLSocket, and wraps such a socket in an
 * SslSocketConnection; create may throw NoSuchMethodException.
 */
package com.zaldavik.drama;

import javax.net.ssl.SSLSocket;

public interface SocketMatcherFactory {
  boolean matchesSocket(SSLSocket sslSocket);
  
  SslSocketConnection create(SSLSocket sslSocket) throws NoSuchMethodException;
}
