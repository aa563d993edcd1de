// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog), which is not served. The app only
// touches it to see whether the SDK is present; this stand-in has nothing to report.
package com.bytedance.applog;

public class AppLog {
    /** The SDK's shared instance; none here. */
    public static Object a;
}
