package com.zaldavik.drama

/**
 * 用户偏好配置
 */
object AppPreferences: BaseConfig(xorDecode(byteArrayOf(), PrefsStringKey.KEY)){
    private val tokenKey = StateHolder(xorDecode(byteArrayOf(), PrefsStringKey.KEY))
    fun setValue(value :String){
        preferences().putString(tokenKey.key as String, value)
    }
}
