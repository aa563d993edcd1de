/*
 * Validates a server certificate chain for a host through Android's X509TrustManagerExtensions and
 * returns the chain that call yields. A validation failure becomes an SSLPeerUnverifiedException.
 * Equality and hashing depend only on the identity of the wrapped X509TrustManager, so delegates
 * built around the same manager count as equal.
 */
package com.zaldavik.drama;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * 证书验证委托类
 * 功能：结合X509TrustManager和X509TrustManagerExtensions实现服务器证书链验证
 */
public final class TrustManagerDelegate extends AbstractHolderBase {

    /** 基础信任管理器，用于相等性和哈希判断 */
    public final X509TrustManager trustManager;

    /**
     * Android扩展信任管理器，用于服务器端证书链验证
     */
    public final X509TrustManagerExtensions trustManagerExtensions;

    public TrustManagerDelegate(
            X509TrustManager x509TrustManager,
            X509TrustManagerExtensions x509TrustManagerExtensions
    ) {
        this.trustManager = x509TrustManager;
        this.trustManagerExtensions = x509TrustManagerExtensions;
    }

    @Override  // 基于底层信任管理器比较
    public final boolean equals(Object otherObj) {
        // Reference equality on trustManager matches the identityHashCode below, which keeps
        // equals and hashCode consistent; the extensions object is not compared.
        return otherObj instanceof TrustManagerDelegate &&
                ((TrustManagerDelegate) otherObj).trustManager == this.trustManager;
    }

    @Override  // 使用底层TrustManager的身份哈希
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    /**
     * 服务器证书验证核心方法
     * 1. 转换证书格式
     * 2. 执行证书链验证，失败时抛出SSLPeerUnverifiedException
     */
    @Override
    public final List filterItems(List certs, String domain) {
        X509Certificate[] certList = (X509Certificate[]) ((Collection) certs).toArray(new X509Certificate[0]);

        try {
            // The auth type passed is always "RSA", and domain is the host name the chain is
            // checked against.
            return trustManagerExtensions.checkServerTrusted(certList, "RSA", domain);
        } catch (CertificateException e) {
            CertificateException error = e;
            // The CertificateException is kept as the cause while callers see an
            // SSLPeerUnverifiedException, an IOException subclass. rethrow lets this checked
            // exception leave a method that declares none.
            SSLPeerUnverifiedException sslError = new SSLPeerUnverifiedException(error.getMessage());
            sslError.initCause((Throwable) error);
            throw rethrow(sslError);
        }
    }

    // 在未声明受检异常的方法中抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
