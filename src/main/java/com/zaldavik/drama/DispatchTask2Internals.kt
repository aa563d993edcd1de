// Kind 2 of DispatchTask2 moved here unchanged, out of the build: it reads androidx.profileinstaller
// DeviceProfileWriter's private field mDiagnostics (renamed z2Z5z; the class's posted lambda$result$0 reads it,
// no public member gives it) and calls its DiagnosticsCallback.onResultReceived (z2zz).
package com.zaldavik.drama

import androidx.profileinstaller.DeviceProfileWriter

import java.io.Serializable

class DispatchTask2Internals {
    @JvmField val kind: Int = 0
    @JvmField val target: Any? = null
    @JvmField val arg: Int = 0
    @JvmField val payload: Any? = null

    fun run() {
        when (kind) {
            2 -> {  val writer = target as DeviceProfileWriter
                    val data = payload as Serializable
                    writer.z2Z5z.z2zz(arg,data)
            }
        }
    }
}
