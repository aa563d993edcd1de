/*
 * Holds a settings object whose token key anyone can read but only setValue can write, plus the
 * recorder SdkHelper writes progress into.
 */
package com.zaldavik.drama

/**
 * 用户偏好配置
 */
object AppPreferences: BaseConfig(xorDecode(byteArrayOf(), PrefsStringKey.KEY)){
    var tokenKey by StateHolder(xorDecode(byteArrayOf(), PrefsStringKey.KEY))
        private set
    fun setValue(value :String){
        tokenKey = value
    }

    /** Where SdkHelper.recordProgress records the progress values. */
    @JvmField val progressRecorder = ProgressRecorder()
}
