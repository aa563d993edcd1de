/*
 * Watches for this process being flagged as not responding and reports the main thread's stack; it
 * also resends reports stored in the report folder. Each scheduled run of task calls reportAnr
 * with the system ActivityManager. That check is skipped when the crash reporter lists this class
 * as disabled.
 */
package com.zaldavik.drama

import android.app.ActivityManager
import android.os.Looper
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    val ownUid = android.os.Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last sent stack as JSON, so the same stack is not reported twice in a row.
     */
    var lastReport = ""
    /** Set when the watch starts; TaskDispatcher starts it once. */
    val enabled = AtomicBoolean(false)
    /** One check of this process's state. */
    val task = Runnable {
        reportAnr(AppContextHolder.currentContext()?.getSystemService(android.content.Context.ACTIVITY_SERVICE) as ActivityManager?)
    }

    /** Sends the not-responding reports that earlier runs left in the report folder. */
    fun sendStoredReports() {
        val files = InstrumentReports.getReportDir()?.listFiles() ?: return
        val reports = ArrayList<Any>()
        for (file in files) {
            val data = SizeResolver.parseLogFile(file)
            // Files that do not parse into a valid report are skipped.
            if (data.isValid()) reports.add(data)
        }
        if (reports.isEmpty()) return
        val array = JSONArray()
        for (report in reports) array.put(report)
        // All valid reports go out in one batch, and the same list is handed to the response
        // handler.
        InstrumentReports.sendReports("anr_reports", array, BatchResponseHandler(reports, 1))
    }

    fun reportAnr(manager: ActivityManager?) {
        if (!CrashReporter.disabledClasses.contains(AnrReporter::class.java) && manager != null) {
            try {
                manager.processesInErrorState?.forEach { p ->
                    // condition 2: the process is not responding
                    if (p.condition == 2 && p.uid == ownUid) {
                        Looper.getMainLooper().thread.let { t ->
                            val array = JSONArray()
                            for (element in t.stackTrace) {
                                array.put(element.toString())
                            }
                            val json = array.toString()
                            // Sends only when the stack differs from the previous one and
                            // InstrumentReports allows a report for the main thread.
                            if (json != lastReport && InstrumentReports.shouldReport(t)) {
                                lastReport = json
                                SizeResolver.createAnrReport(p.shortMsg, json).send()
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Any failure, including one from the system query, goes to the crash reporter
                // instead of being thrown.
                CrashReporter.onError(AnrReporter::class.java, t)
            }
        }
    }
}
