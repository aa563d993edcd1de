/*
 * Log message supplier that builds its text only when get is called, through one of two static
 * helpers on AVMDLURLFetcherBridge. Kind 0 selects the first helper and any other kind the second;
 * both get the stored bridge and index.
 */
package com.zaldavik.drama;

import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLLog;

public final class UrlFetcherLogSupplier implements AVMDLLog.LogMessageSupplier {
    public final int kind;
    public final AVMDLURLFetcherBridge bridge;
    public final int index;

    public UrlFetcherLogSupplier(AVMDLURLFetcherBridge bridge, int index, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.index = index;
    }

    @Override
    public final String get() {
        switch (this.kind) {
            case 0:
                return AVMDLURLFetcherBridge.z2z5Z(this.bridge, this.index);
            default:
                return AVMDLURLFetcherBridge.z2zz(this.bridge, this.index);
        }
    }
}
