package com.zaldavik.drama

/** What follows a report of the ad config ([Authorizer.send]); [kind] 1 is GlobalEnv.report's: the report is logged. */
class ReportCallback(@JvmField val kind: Int) {
    fun onSent(payload: String) {
        Logger2.log(StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + payload)
    }
}
