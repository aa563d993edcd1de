/*
 * Downloads a URL into a file on an AsyncTask and, when the download succeeds, passes the file to
 * a FileCallback on the main thread. doInBackground calls downloadFile, whose Boolean result
 * reaches onPostExecute. Each stage returns early when CrashReporter.blockedTasks contains this
 * task, and throwables are handed to CrashReporter.report instead of escaping.
 */
package com.zaldavik.drama;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public final class FileDownloadTask extends AsyncTask {
    public final String url;
    public final File target;
    public final FileCallback callback;

    public FileDownloadTask(String url, File file, FileCallback callback) {
        this.url = url;
        this.target = file;
        this.callback = callback;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        try {
            if (CrashReporter.blockedTasks.contains(this)) {
                return null;
            }
            try {
                if (CrashReporter.blockedTasks.contains(this)) {
                    return null;
                }
                return downloadFile();
            } catch (Throwable e) {
                CrashReporter.report(this, e);
                return null;
            }
        } catch (Throwable e2) {
            CrashReporter.report(this, e2);
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // Membership is checked again on the main thread, so a task blocked after its download
        // finished still skips the callback.
        if (CrashReporter.blockedTasks.contains(this)) {
            return;
        }
        try {
            if (CrashReporter.blockedTasks.contains(this)) {
                return;
            }
            try {
                // A null result, from a blocked task or a Throwable during download, makes this
                // unboxing throw; the catch below reports it and the callback is not called.
                boolean success = (Boolean) result;
                boolean blocked = CrashReporter.blockedTasks.contains(this);
                // The callback runs only for TRUE; FALSE from an I/O failure ends the task without
                // calling it.
                if (!blocked && !CrashReporter.blockedTasks.contains(this) && success) {
                    try {
                        // Exceptions thrown by the callback are reported here rather than reaching
                        // the outer handlers.
                        this.callback.onFileReady(this.target);
                    } catch (Throwable e) {
                        CrashReporter.report(this, e);
                    }
                }
            } catch (Throwable e2) {
                try {
                    CrashReporter.report(this, e2);
                } catch (Throwable e3) {
                    CrashReporter.report(this, e3);
                }
            }
        } catch (Throwable e4) {
            CrashReporter.report(this, e4);
        }
    }

    public final Boolean downloadFile() {
        try {
            if (CrashReporter.blockedTasks.contains(this)) {
                return null;
            }
            try {
                if (CrashReporter.blockedTasks.contains(this)) {
                    return null;
                }
                try {
                    URL url = new URL(this.url);
                    // The whole body is buffered in one array sized by the Content-Length header;
                    // this connection only supplies that length, and openStream opens a second
                    // connection for the data.
                    int contentLength = url.openConnection().getContentLength();
                    DataInputStream dataInputStream = new DataInputStream(url.openStream());
                    // A missing length of -1 makes this allocation throw
                    // NegativeArraySizeException, which the catch below turns into FALSE.
                    byte[] bytes = new byte[contentLength];
                    // readFully needs exactly contentLength bytes and throws EOFException if the
                    // stream ends sooner, giving FALSE.
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    // FileOutputStream replaces any existing content at target.
                    DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(this.target));
                    dataOutputStream.write(bytes);
                    dataOutputStream.flush();
                    dataOutputStream.close();
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            } catch (Throwable e) {
                CrashReporter.report(this, e);
                return null;
            }
        } catch (Throwable e2) {
            CrashReporter.report(this, e2);
            return null;
        }
    }
}
