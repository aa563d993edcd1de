/*
 * Abstracts platform-specific TLS handling for an SSLSocket: whether it is supported and fits a
 * given socket, configuring extensions from a string and a list, and reading the selected
 * protocol.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslSocketConnection {
    void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);
}
