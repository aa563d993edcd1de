package com.zaldavik.drama

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/*
 * The names the application class (Coiatio) of the first commit uses for the start helpers.
 */

/** The base class of the application: the start code of [DramaApplication]. */
typealias BaseApplication = DramaApplication

/** The app's languages ([LocaleManager]). */
typealias LanguageManager = LocaleManager

/** The application as the blankj utilities hold it ([Utils]). */
object ContextProvider {
    @JvmStatic
    fun context(): Application = Utils.getApp()

    @JvmStatic
    fun init(app: Application) = Utils.init(app)
}

/** The session tracker's activity callbacks of the given kind ([ActivityLifecycleTracker]). */
fun SessionLifecycleCallbacks(kind: Int): ActivityLifecycleTracker =
    ActivityLifecycleTracker(SessionTracker.getInstance(), kind)

/** The name of the running process ([Application.getProcessName]). */
fun AppRuntime.processName(): String? = Application.getProcessName()

/** The application-wide coroutine scope ([Coiatio.appScope]). */
fun AppRuntime.scope(): CoroutineScope = Coiatio.instance.appScope

/** The application's context. */
fun AppGlobals.applicationContext(): Context = Coiatio.appContext

/** The file name separator ([File.separator]). */
val FileUtils.separator: String
    get() = File.separator

/** Whether [text] is empty or only white space. */
fun CommonUtils.isBlank(text: CharSequence): Boolean = text.isBlank()

/** Starts the content SDK ([SdkInitializer.startSdk]). */
fun SdkBootstrap.Companion.startSdk(context: Coiatio, retryIndefinitely: Boolean) =
    SdkInitializer.startSdk(context, retryIndefinitely)

/** [LiveData.observeForever]. */
fun <T> LiveData<T>.z2Zz5(observer: Observer<in T>) = observeForever(observer)

/** The shared device store ([Default.getSharedStore]). */
fun DeviceInfoProvider.getSharedStore(): DeviceInfo2 = Default.getSharedStore()

/** The app's drama JSON helpers, as the lazy app services name them. */
val Coiatio.Companion.dramaJsonHelper: DramaJsonHelper.Companion get() = DramaJsonHelper

/** The list's empty view switch, under the name the empty layouts set it by. */
var BaseListAdapter2<*, *>.isEmptyEnable: Boolean
    get() = emptyEnabled
    set(value) {
        emptyEnabled = value
    }
