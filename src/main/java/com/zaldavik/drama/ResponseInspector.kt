package com.zaldavik.drama

import android.util.Log
import org.json.JSONObject

/** Shows a server response in the debug log before it is read (ParseJsonSuspendLambda). */
object ResponseInspector {
    @JvmStatic
    fun inspect(response: JSONObject) {
        Log.d("ResponseInspector", response.toString())
    }
}
