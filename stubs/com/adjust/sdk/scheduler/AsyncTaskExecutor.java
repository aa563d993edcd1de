// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk.scheduler;

public abstract class AsyncTaskExecutor {
    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }
}
