package com.zaldavik.drama

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * A small holder of a [kind], a [value] and a [content] (a guarded config of the web views, a typed node). As
 * the permission requester ([PermissionConfig.getRequester]) its [value] is the activity the system permission
 * dialogs show over.
 */
open class FragmentManagerWrapper(@JvmField val kind: Int, @JvmField var value: Any?, @JvmField var content: Any?) {
    constructor(activity: Activity?) : this(0, activity, null)

    /** The web-view search's settings (WebViewUtils.getConfigHolder). */
    @JvmField var params: ReportParams = ReportParams()

    /**
     * Shows the system dialog for [permissions] and runs [onResult] once it is answered (at once when there is
     * no activity that can ask, or nothing to ask for).
     */
    fun request(permissions: List<String>, requestCode: Int, onResult: Runnable) {
        val activity = value as? ComponentActivity
        if (activity == null || activity.isFinishing || permissions.isEmpty()) {
            onResult.run()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + requestCode + "_" + counter.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) {
            launcher?.unregister()
            onResult.run()
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private val counter = AtomicInteger()
    }
}
