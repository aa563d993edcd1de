/*
 * A socket adapter that matches no SSLSocket: matchesSocket always returns false, and create
 * returns a new SslSocketImpl without using the given socket.
 */
package com.zaldavik.drama;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapter implements SocketMatcherFactory {
    @Override
    public final SslSocketConnection create(SSLSocket sSLSocket) {
        return new SslSocketImpl();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        boolean supported = SecurityPlatform.isSupported;
        return false;
    }
}
