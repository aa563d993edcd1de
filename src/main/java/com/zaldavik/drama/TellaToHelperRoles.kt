package com.zaldavik.drama

import android.content.Context
import android.widget.LinearLayout
import com.apmps.insight.entity.Header
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject

// The types TellaToHelper's roles name that no other file declares: the permission callback (mode 6), the
// active-resource references and their cleaner (the else branch of its (Int) constructor), the crash reporter's
// channels, report and log zip (modes 10 and 1), the preference stores (mode 3) and mode 4's retry click.

/** A permission request's outcome (TellaToHelper mode 6). */
interface SessionCallback {
    fun onDenied()

    fun onGranted()

    fun onCancelled()
}

/** The immersive-mode tracker TellaToHelper's mode 11 is built with. */
class ImmersiveTracker

/** The record TellaToHelper's mode 11 is built with. */
class ImmersiveRecord

/** The thread of the active-resource cleaner (kind 0): a background daemon thread. */
class SingleThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable).apply { isDaemon = true }
}

/** Cleans up the active resources whose references were collected (kind 1), as its owner's queue hands them over. */
class ReferenceCleaner(private val owner: TellaToHelper, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val queue = owner.ref as ReferenceQueue<Any?>
        while (true) {
            try {
                owner.cleanupReference(queue.remove() as ActiveResourceRef)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                return
            }
        }
    }
}

/** The key an active resource is kept under. */
interface EntryKey

/** Told when an active resource is released. */
interface EntryListener {
    fun onEntryReleased(key: EntryKey, entry: ActiveEntry)
}

/** A resource in use: the resource, whether it may be cached and recycled, its key and who hears of its release. */
class ActiveEntry(
    @JvmField val resource: Any?,
    @JvmField val cacheable: Boolean,
    @JvmField val recyclable: Boolean,
    @JvmField val key: EntryKey,
    @JvmField val listener: EntryListener
)

/** A weak reference to an active resource, keeping its key and (when it may be cached) the resource itself. */
class ActiveResourceRef(
    @JvmField val key: EntryKey,
    entry: ActiveEntry,
    queue: ReferenceQueue<Any?>
) : WeakReference<Any?>(entry, queue) {
    @JvmField
    val cacheable: Boolean = entry.cacheable

    @JvmField
    var resource: Any? = if (entry.cacheable) entry.resource else null
}

/** What a log upload is for ([type]). */
class UploadConfig(@JvmField val type: String?)

/** Where a log comes from ([name]). */
class LogSource(@JvmField val name: String)

object LogZipper {
    /** Writes [json] into the zip [file] as the entry [name] ([type]: what the upload is for). */
    @JvmStatic
    fun writeZip(type: String?, json: String, file: File, name: String) {
        file.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(file)).use {
            it.putNextEntry(ZipEntry(name))
            it.write(json.toByteArray())
            it.closeEntry()
        }
    }
}

/** A crash report channel of one source, with the context, session tracker and header drawer it reports with. */
open class ReportChannel(
    @JvmField val source: ReportSource,
    @JvmField val context: Context?,
    @JvmField val tracker: SessionTracker?,
    @JvmField val drawer: RoundedBorderDrawer?
)

/** The report channel of a Java, launch, native, ANR, Dart or custom source ([kind]). */
class ReportChannelImpl(source: ReportSource, context: Context?, tracker: SessionTracker?, drawer: RoundedBorderDrawer?, @JvmField val kind: Int) :
    ReportChannel(source, context, tracker, drawer)

/** The report channel of blocks. */
class SessionReportChannel(source: ReportSource, context: Context?, tracker: SessionTracker?, drawer: RoundedBorderDrawer?) :
    ReportChannel(source, context, tracker, drawer)

/** The report channel of ensure failures. */
class EnsureReportChannel(source: ReportSource, context: Context?, tracker: SessionTracker?, drawer: RoundedBorderDrawer?) :
    ReportChannel(source, context, tracker, drawer)

/** A crash report: its JSON and the header it goes with. */
class ReportBuilder {
    @JvmField
    val json = JSONObject()

    @JvmField
    var header: Header? = null

    fun put(key: String, value: Any?) {
        json.put(key, value)
    }

    @JvmName("assignHeader")
    fun setHeader(header: Header) {
        this.header = header
    }
}

object PreferenceStores {
    /** The preference store of [name], made once. */
    @JvmStatic
    fun open(name: String): PreferenceStore2 = PreferenceStore2.registry.getOrPut(name) { PreferenceStore2(name) }
}

/** A click on mode 4's retry row (kind 27): hides it and plays again. */
class RetryClickAction(private val kind: Int, private val fragment: FragmentHost, private val layout: LinearLayout) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        ViewUtils3.makeGone(layout)
        fragment.resumePlay()
        return Unit
    }
}
