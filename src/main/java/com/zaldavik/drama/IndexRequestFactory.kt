package com.zaldavik.drama

import android.os.Bundle

/** Builds the request that posts a screen's view tree ([tree]) for app indexing. */
object IndexRequestFactory {
    @JvmStatic
    fun create(tree: String, sessionId: String?, appId: String): com.facebook.zz5z5 {
        val parameters = Bundle()
        parameters.putString("tree", tree)
        parameters.putString("session_id", sessionId)
        return com.facebook.zz5z5(null, "$appId/app_indexing", parameters, com.facebook.z2Z.POST, null)
    }
}
