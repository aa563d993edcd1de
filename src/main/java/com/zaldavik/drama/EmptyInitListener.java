/*
 * A no-op AdMaster initialization listener that ignores both success and failure, including the
 * failure code and message.
 */
package com.zaldavik.drama;

import cc.admaster.android.proxy.api.AdMasterConfig;

public final class EmptyInitListener implements AdMasterConfig.InitListener {
    @Override
    public final void fail(int i, String str) {
    }

    @Override
    public final void success() {
    }
}
