/*
 * Generic base activity that builds its view binding, makes the window secure and edge-to-edge
 * with insets handling, and reports how long a page stayed visible. onCreate runs in a fixed
 * order: window flags and bar appearance come before super.onCreate, then the binding, content
 * view and insets listener, and last the initView, initObserver and initData hooks. Result and
 * permission launchers are fields, so they are registered at construction and deliver their
 * results to ActivityInsetsCallback. onResume stores a timestamp that onPause turns into whole
 * seconds, sends to StartupTracker and then resets.
 */
package zalrono.sticrea.bolbonus.stemeste

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

import com.zaldavik.drama.ActivityInsetsCallback
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

abstract class SteamturitActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate before any init hook runs; reading it earlier throws, which
     * refreshSystemBarInsets guards against.
     */
    lateinit var binding: VB

    /**
     * elapsedRealtime of the last onResume, or 0 once a duration has been reported; onPause skips
     * reporting while it is 0.
     */
    var lastResumeTime: Long = INITIAL_VALUE.toLong()

    abstract fun createViewBinding(): VB

    /**
     * Registered during construction because the Activity Result API requires registration before
     * the activity is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityInsetsCallback(this, INITIAL_VALUE) as ActivityResultCallback<Boolean>
    )

    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityInsetsCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE blocks screenshots and display on non-secure screens for every subclass.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        enableEdgeToEdge()
        setStatusBarBlack(false)
        super.onCreate(savedInstanceState)

        binding = createViewBinding()
        setContentView(binding.root)
        // 内容绘制到系统栏下方，边距由监听器处理
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ActivityInsetsCallback(this, 2)
        )
        // The hooks run after the binding and the insets listener are in place, so subclasses can
        // use binding views in any of them.
        initView()
        initObserver()
        initData()
    }

    abstract fun initView()

    open fun initObserver() {
    }

    open fun onPermissionResult(isGranted: Boolean) {
    }

    open fun initData() {
    }

    /**
     * This one-argument overload goes through the registered launcher, so results reach
     * ActivityInsetsCallback rather than the platform's onActivityResult.
     */
    fun startActivityForResult(intent: Intent) {
        activityResultLauncher.launch(intent)
    }

    open fun onActivityResult(resultCode: Int, data: Intent?) {
        // 默认实现：不处理
    }

    fun requestPermission(permission: String) {
        permissionLauncher.launch(permission)
    }

    /**
     * 修改系统栏外观
     */
    fun setStatusBarBlack(isBlack: Boolean) {
        val window = getWindow()
        // 获取内容视图
        val view = findViewById<View>(android.R.id.content)

        val controller = WindowInsetsControllerCompat(window, view)

        // true gives light bars with dark icons; false gives light icons for a dark background.
        controller.setAppearanceLightStatusBars(isBlack)

        controller.setAppearanceLightNavigationBars(isBlack)

    }

    /**
     * 刷新当前页面的系统栏边距。
     */
    fun refreshSystemBarInsets() {
        // Skips the request if it is called before onCreate has set the binding.
        if (::binding.isInitialized) {
            ViewCompat.requestApplyInsets(binding.root)
        }
    }

    override fun onPause() {
        super.onPause()
        // 页面暂停时统计停留时长
        val pageName = when (this) {
            is SmelltioActivity -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            is DepstuffActivity -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            is LatenlatActivity -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            else -> ""
        }
        // A lastResumeTime of 0 means there has been no resume since the last report, so one visit
        // is never reported twice.
        if (pageName.isNotEmpty() && lastResumeTime > 0) {
            val durationSeconds =
                ((SystemClock.elapsedRealtime() - lastResumeTime) / 1000).toInt()
            if (pageName == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                || pageName == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            ) {
                // For these two pages a stay under one second (800 ms gives 0) sends nothing,
                // while the else branch reports even a duration of 0.
                if (durationSeconds >= 1) {
                    StartupTracker.trackEvent(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to durationSeconds.toString()
                    )
                    StartupTracker.trackEvent(pageName, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to durationSeconds.toString())
                }
            } else {
                StartupTracker.trackEvent(pageName, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to durationSeconds.toString())
            }
            // Reset only after a report, so the next report needs a fresh onResume.
            lastResumeTime = 0L
        }
    }

    override fun onResume() {
        super.onResume()
        // 记录页面恢复时的时间戳
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    companion object {
        const val INITIAL_VALUE = 0

    }
}
