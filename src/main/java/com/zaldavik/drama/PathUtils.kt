package com.zaldavik.drama

object PathUtils {

    val rootPath = StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)

    init {
        StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)
        StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)
    }

    val cleanupPolicy: Pair<Boolean, Int> get() {
        val enabled = (AppContextProvider.settings.resetDandD == 1)
        val keepHours = (AppContextProvider.settings.originalDd).let { if (it <= 0) 30 else it }
        return enabled to keepHours
    }

    // Вспомогательные функции

    fun matchesEntry(request: Request, tag: String): Boolean {
        val k = request.kind
        if (k != StringCodec.xorDecode(byteArrayOf(), DecodeKeys.key)) return false
        val target = request.target
        if (!target.label.Z52(tag)) return false
        if (!target.path().Z52(rootPath)) return false
        return true
    }

    fun ensureTrailingSlash(path: String): String {
        return if (path.z2zz5(StringCodec.xorDecode(byteArrayOf(64), DecodeKeys.key))) path else "$path/"
    }
}
