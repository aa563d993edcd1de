package com.zaldavik.drama

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments: inflates the view binding, then runs initView, initObserver and
 * initData once the view exists. Permission results come back through [onPermissionResult].
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var viewBinding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = viewBinding as VB

    /** Time of the last onResume, for the page-stay event of pages whose [finishLog] is true. */
    private var lastResumeTime = 0L

    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackAdapter(this, 0) as ActivityResultCallback<Boolean>
    )

    abstract fun createViewBinding(inflater: LayoutInflater): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createViewBinding(inflater)
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    abstract fun initView()

    open fun initObserver() {
    }

    open fun initData() {
    }

    fun requestPermission(permission: String) {
        permissionLauncher.launch(permission)
    }

    open fun onPermissionResult(isGranted: Boolean) {
    }

    /** Whether the page reports how long it stayed in front when it pauses. */
    open fun finishLog(): Boolean = false

    override fun onResume() {
        super.onResume()
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        if (finishLog() && lastResumeTime > 0) {
            val durationSeconds = ((SystemClock.elapsedRealtime() - lastResumeTime) / 1000).toInt()
            StartupTracker.trackEvent(
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to durationSeconds.toString()
            )
            lastResumeTime = 0L
        }
    }
}
