package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

public final class ShortPlayActionListener implements PSSDK.ActionResultListener {
    @Override // com.bytedance.sdk.shortplay.api.PSSDK$ActionResultListener
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        ViewDelegate viewDelegate = LogHolder.logger;
        byte[] keyCopy = ByteKeys.key;
        byte[] key = ByteKeys.key;
        viewDelegate.setThreadLocalForAll(ShortPlayHelper.decode(new byte[0], key));
        ShortPlayHelper.decode(new byte[0], key);
        viewDelegate.setThreadLocalForAll(ShortPlayHelper.decode(new byte[0], key));
        ShortPlayHelper.decode(new byte[0], key);
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK$ActionResultListener
    public final void onSuccess() {
        ViewDelegate viewDelegate = LogHolder.logger;
        byte[] keyCopy = ByteKeys.key;
        byte[] key = ByteKeys.key;
        viewDelegate.setThreadLocalForAll(ShortPlayHelper.decode(new byte[0], key));
        ShortPlayHelper.decode(new byte[0], key);
        viewDelegate.setThreadLocalForAll(ShortPlayHelper.decode(new byte[0], key));
        ShortPlayHelper.decode(new byte[0], key);
    }
}
