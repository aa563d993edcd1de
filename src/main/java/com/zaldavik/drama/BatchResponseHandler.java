/*
 * Marks crash log files as reported after a batch upload. This happens only when response.z2z5Z is
 * null and the JSON body's "success" is true; each item's fileName is then passed to
 * InstrumentReports.onReported. Mode 0 runs only while SortGuard is absent from
 * CrashReporter.crashingClasses and sends unexpected throwables to CrashReporter.handleThrowable.
 * Any other mode runs the same steps without that guard or catch.
 */
package com.zaldavik.drama;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatchResponseHandler implements com.facebook.z2z52 {
    public final int mode;
    /**
     * Each element must be a CrashLog because the loops cast it. In mode 0 a wrong type is caught
     * by the Throwable handler, while in other modes the exception propagates.
     */
    public final List items;

    public BatchResponseHandler(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    @Override // com.facebook.z2z52
    public final void z2zz(com.facebook.Z2z response) {
        switch (this.mode) {
            case 0:
                List items = this.items;
                if (!CrashReporter.crashingClasses.contains(SortGuard.class)) {
                    try {
                        if (response.z2z5Z == null) {
                            JSONObject json = response.zZ5Z2;
                            // getBoolean throws JSONException when "success" is missing or not
                            // convertible to a boolean, and the catch below then returns without
                            // marking anything. For example, both {"success":false} and {} leave
                            // every file unmarked.
                            if (json != null && json.getBoolean("success")) {
                                Iterator it = items.iterator();
                                while (it.hasNext()) {
                                    InstrumentReports.onReported(((CrashLog) it.next()).fileName);
                                }
                            }
                        }
                        return;
                    } catch (JSONException unused) {
                        return;
                    } catch (Throwable throwable) {
                        CrashReporter.handleThrowable(SortGuard.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
            default:
                List items2 = this.items;
                try {
                    if (response.z2z5Z == null) {
                        JSONObject json2 = response.zZ5Z2;
                        if (json2 != null && json2.getBoolean("success")) {
                            Iterator it2 = items2.iterator();
                            while (it2.hasNext()) {
                                InstrumentReports.onReported(((CrashLog) it2.next()).fileName);
                            }
                        }
                    }
                    return;
                } catch (JSONException unused2) {
                    return;
                }
        }
    }
}
