// Stand-in for DivKit (com.yandex.div, not served here): an object that writes itself as JSON.
package com.yandex.div.json

import org.json.JSONObject

interface JSONSerializable {
    fun writeToJSON(): JSONObject
}
