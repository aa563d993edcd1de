package com.zaldavik.drama

import android.net.Uri
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** An action that runs when an element is seen: what it opens and logs, how often, and whether it is on. */
interface Actionable {
    fun getPayload(): JSONObject?
    fun getUrl(): Expression<Uri>?
    fun isEnabled(): Expression<Boolean>
    fun getLogExpr(): Expression<*>
    fun getPriority(): Expression<Long>
    fun getReference(): ReferenceModel?
    fun getAction(): BaseNode?
    fun getTrackFirstFrame(): String?
}
