package com.zaldavik.drama;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * Conscrypt socket matching factory.
 * 通过 ConscryptSupport.isSupported 及 Conscrypt.isConscrypt(socket) 判断 socket 是否匹配，create 返回 ConscryptSocketConnection 实例。
 */
public final class ConscryptProvider implements SocketMatcherFactory {

    /**
     * Checks whether Conscrypt is supported and the socket is a Conscrypt socket.
     * 判断是否支持 Conscrypt 且 socket 为 Conscrypt socket。
     */
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean matched = ConscryptSupport.isSupported && Conscrypt.isConscrypt(socket);
        return matched;
    }

    /**
     * Creates an SSL connection adaptor instance for Conscrypt.
     * 创建用于 Conscrypt 的 SSL 连接适配器实例。
     */
    @Override
    public final SslSocketConnection create(SSLSocket socket) {
        return new ConscryptSocketConnection();
    }
}
