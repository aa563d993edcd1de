/*
 * Runs one of three Adjust SDK reads in the background and hands the result to a listener, chosen
 * by taskType. doInBackground produces the value and onPostExecute casts it and delivers it, so
 * both switches must agree: type 0 pairs a Boolean with OnIsEnabledListener, type 1 the SDK
 * version string with OnSdkVersionReadListener, and any other value the Google advertising id with
 * OnGoogleAdIdReadListener.
 */
package com.zaldavik.drama;

import android.content.Context;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.ILogger;
import com.adjust.sdk.OnGoogleAdIdReadListener;
import com.adjust.sdk.OnIsEnabledListener;
import com.adjust.sdk.OnSdkVersionReadListener;
import com.adjust.sdk.Util;
import com.adjust.sdk.scheduler.AsyncTaskExecutor;

public final class AdjustReadTask extends AsyncTaskExecutor {
    /**
     * Kept untyped; its real interface must match taskType or the cast in onPostExecute throws
     * ClassCastException.
     */
    public final Object listener;
    public final int taskType;

    public AdjustReadTask(Object listener, int taskType) {
        super();
        this.taskType = taskType;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Type 0 and the default branch read params[0] as a Context, so those callers must pass at
        // least one Context; type 1 ignores its arguments.
        switch (taskType) {
            case 0:
                Context[] contextArray = (Context[])params;
                return Util.isEnabledFromActivityStateFile(contextArray[0]);
            case 1:
                Void[] voidArray = (Void[])params;
                return Util.getSdkVersion();
            default:
                Context[] contextArray2 = (Context[])params;
                ILogger log = AdjustFactory.getLogger();
                String value = Util.getGoogleAdId(contextArray2[0]);
                log.debug(Helpers.concat2("GoogleAdId read ", value));
                return value;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0:
                Boolean enabled = (Boolean) result;
                ((OnIsEnabledListener)listener).onIsEnabledRead(enabled);
                break;
            case 1:
                String version = (String) result;
                ((OnSdkVersionReadListener)listener).onSdkVersionRead(version);
                break;
            default:
                String value = (String) result;
                OnGoogleAdIdReadListener listener = (OnGoogleAdIdReadListener) this.listener;
                // Only the ad-id branch checks for a null listener before calling it.
                if (listener != null) {
                    listener.onGoogleAdIdRead(value);
                }
                break;
        }
    }
}
