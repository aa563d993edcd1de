package com.zaldavik.drama

import com.tencent.rtmp.TXLiveBaseListener

/** Hears the video engine's licence and network-time results ([SdkInitializer.initMediaContext]) and writes them to the app's log. */
class PlayerListener : TXLiveBaseListener() {
    override fun onLicenceLoaded(result: Int, reason: String?) {
        Logger2.d(StringDecoder.decode(byteArrayOf(), CipherKey.bytes) + result + reason)
    }

    override fun onUpdateNetworkTime(errCode: Int, errMsg: String?) {
        Logger2.d(StringDecoder.decode(byteArrayOf(), CipherKey.bytes) + errCode + errMsg)
    }
}
