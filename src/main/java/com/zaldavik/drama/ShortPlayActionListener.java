/*
 * Result listener for a PSSDK action whose failure and success handlers do identical work: each
 * decodes strings with the shared ByteKeys key and passes decoded text to Logger2's
 * setThreadLocalForAll.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

public final class ShortPlayActionListener implements PSSDK.ActionResultListener {
    @Override // com.bytedance.sdk.shortplay.api.PSSDK$ActionResultListener
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        Logger2 viewDelegate = Logger2.logger;
        byte[] keyCopy = ByteKeys.key;
        byte[] key = ByteKeys.key;
        viewDelegate.setThreadLocalForAll(StringDecoder.decode(new byte[0], key));
        StringDecoder.decode(new byte[0], key);
        viewDelegate.setThreadLocalForAll(StringDecoder.decode(new byte[0], key));
        StringDecoder.decode(new byte[0], key);
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK$ActionResultListener
    public final void onSuccess() {
        Logger2 viewDelegate = Logger2.logger;
        byte[] keyCopy = ByteKeys.key;
        byte[] key = ByteKeys.key;
        viewDelegate.setThreadLocalForAll(StringDecoder.decode(new byte[0], key));
        StringDecoder.decode(new byte[0], key);
        viewDelegate.setThreadLocalForAll(StringDecoder.decode(new byte[0], key));
        StringDecoder.decode(new byte[0], key);
    }
}
