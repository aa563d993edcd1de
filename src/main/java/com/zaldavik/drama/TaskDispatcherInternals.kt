// TaskDispatcher's members and branches moved here unchanged, out of the build. The app builds only kinds 7
// (ProcessTraceHelper.defaultPool) and 20 (SizeResolver.memoryCache); nothing builds the kinds these serve:
// onReady (Unity Ads' native token listener), a (AppMetrica's internal Rd), supply (Glide's gainmap-workaround
// supplier: the one reader of defaultPool is itself unreached) and z2zz's kinds 21/22 (Facebook's crash-shield and
// error-report upload: CrashReportSender, ExceptionAnalysis, ReportUploadCallback, ReportComparator are Facebook
// instrument internals the tree has nowhere). Their supertypes ValueSupplier, Rd and INativeTokenGeneratorListener
// left the class header.
package com.zaldavik.drama

object TaskDispatcherInternals {
    override fun onReady(token: String?) {
        InMemoryTokenStorage.z2zz(token)
    }

    override fun a(g0: G0): al {
        return when (switching_field) {
            15 -> Id.a(g0)
            else -> Id.b(g0)
        }
    }

            21 -> {
                if (enabled) {
                    synchronized(UncaughtCrashHandler.lock) {
                        if (com.facebook.zz55z.z2z5Z()) {
                            CrashReportSender.sendPending()
                        }
                        if (UncaughtCrashHandler.instance == null) {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val crashHandler = UncaughtCrashHandler(defaultHandler)
                            UncaughtCrashHandler.instance = crashHandler
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                        }
                    }
                    if (com.facebook.internal.zz5zZ.z2Z5z(com.facebook.internal.z2zz2.CrashShield)) {
                        ExceptionAnalysis.enabled = true
                        if (com.facebook.zz55z.z2z5Z() && !com.facebook.internal.z2z22.Z522z()) {
                            val reportDir: File? = InstrumentReports.getReportDir()
                            val files = if (reportDir == null) {
                                arrayOf<File>()
                            } else {
                                reportDir.listFiles(com.facebook.internal.ZZz55(9)) ?: arrayOf<File>()
                            }
                            val requests = ArrayList<com.facebook.zz5z5>()
                            for (reportFile in files) {
                                val instrumentData = SizeResolver.parseLogFile(reportFile)
                                if (instrumentData.isValid()) {
                                    val requestBody = JSONObject()
                                    try {
                                        requestBody.put("crash_shield", instrumentData.toString())
                                        requests.add(
                                            com.facebook.z2z5Z.zZ222(
                                                null,
                                                String.format("%s/instruments", com.facebook.Z2Z.z2Z5z()),
                                                requestBody,
                                                ReportUploadCallback(instrumentData, 1)
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            if (requests.isNotEmpty()) {
                                val batch = com.facebook.ZZz5Z(requests)
                                com.facebook.internal.Z52.Z55Z5(batch)
                                com.facebook.ZZZ5z(batch).executeOnExecutor(com.facebook.Z2Z.zZ5Z2())
                            }
                        }
                        CrashShieldState.enabled = true
                    }
                    com.facebook.internal.zz5zZ.z2Z5z(com.facebook.internal.z2zz2.ThreadCheck)
                }
                return
            }
            22 -> {
                if (enabled) {
                    if (com.facebook.zz55z.z2z5Z() && !com.facebook.internal.z2z22.Z522z()) {
                        val reportDir: File? = InstrumentReports.getReportDir()
                        val files = if (reportDir == null) {
                            arrayOf<File>()
                        } else {
                            reportDir.listFiles(com.facebook.internal.ZZz55(6)) ?: arrayOf<File>()
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (reportFile in files) {
                            val report = ErrorReport()
                            report.filename = reportFile.name
                            val reportJson = InstrumentReports.readFile(report.filename)
                            if (reportJson != null) {
                                report.timestamp = reportJson.optLong("timestamp", 0L)
                                report.errorMessage = reportJson.optString("error_message", null)
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        reports.sortWith(ReportComparator(11))
                        val array = JSONArray()
                        var i = 0
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        InstrumentReports.sendReports("error_reports", array, ReportUploadCallback(reports, 0))
                    }
                }
                return
            }
    override fun supply(): Any {
        var needsWorkaround = false
        if (Build.VERSION.SDK_INT == 34) {
            // A hardware copy of an ALPHA_8 bitmap fails on affected devices.
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            val hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false)
            bitmap.recycle()
            if (hardwareCopy == null) {
                needsWorkaround = true
            }
            Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)
            hardwareCopy?.recycle()
        }
        return needsWorkaround
    }
}
