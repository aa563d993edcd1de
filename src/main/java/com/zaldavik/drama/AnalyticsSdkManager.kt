package com.zaldavik.drama

/**
 * The owner DispatchTask2's subscription-history query is guarded under: the query is skipped
 * once [CrashReporter.failedCalls] holds this class, and a failure of it is recorded there.
 */
class AnalyticsSdkManager
