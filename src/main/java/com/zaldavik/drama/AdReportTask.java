/*
 * Does its work in runTask: it first hands a DispatchTask with code 18 and a decrypted message to
 * TaskExecutor for the delegate's event sink. It then sends a second decrypted event name through
 * the delegate's sendEvent, together with a JSON description of the activity built by
 * ExecutionContext.buildActivityInfo. The host's delegate must be an EventReporter, because both
 * steps cast it to one.
 */
package com.zaldavik.drama;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class AdReportTask extends SafeRunnable {
    public final Activity activity;
    public final int actionType;
    public final ExecutionContext host;

    public AdReportTask(ExecutionContext executionContext, Activity activity, int actionType) {
        super();
        this.actionType = actionType;
        this.host = executionContext;
        this.activity = activity;
    }

    @Override
    public final void runTask() {
        // Both branches run the same steps, so the outcome does not depend on actionType.
        switch (this.actionType) {
            case 0:
                ExecutionContext executionContext = this.host;
                // The cast throws ClassCastException if the host's delegate is not an
                // EventReporter.
                EventSink eventSink = ((EventReporter) executionContext.delegate).eventSink;
                String message = StringFog.decrypt("", "");
                // The sink message is handed to TaskExecutor before the event below is built and
                // sent.
                TaskExecutor.execute(new DispatchTask(18, eventSink, message));
                String decode = StringFog.decrypt("", "");
                JSONObject buildActivityInfo = ExecutionContext.buildActivityInfo(executionContext, this.activity);
                ((EventReporter) executionContext.delegate).sendEvent(decode, buildActivityInfo, null, null);
                return;
            default:
                ExecutionContext executionContext2 = this.host;
                EventSink eventSink2 = ((EventReporter) executionContext2.delegate).eventSink;
                String message2 = StringFog.decrypt("", "");
                TaskExecutor.execute(new DispatchTask(18, eventSink2, message2));
                String decode2 = StringFog.decrypt("", "");
                JSONObject buildActivityInfo2 = ExecutionContext.buildActivityInfo(executionContext2, this.activity);
                ((EventReporter) executionContext2.delegate).sendEvent(decode2, buildActivityInfo2, null, null);
                return;
        }
    }
}
