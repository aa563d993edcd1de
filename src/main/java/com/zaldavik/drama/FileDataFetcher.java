/*
 * Implements one DataFetcher2 in two modes that reinterpret the same two fields. In mode 0,
 * context is an Android Context and model is a Uri: the Uri is resolved to a filesystem path
 * through the ContentResolver, and the path is handed to the callback as a File. In any other
 * mode, context holds a byte[] and model is a ByteArrayConverter that wraps those bytes. cancel
 * and cleanup do nothing in either mode, and loadData reports its result synchronously through
 * LoadCallback2.
 */
package com.zaldavik.drama;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class FileDataFetcher implements DataFetcher2 {
    /**
     * A single-column projection that asks the content provider for its "_data" column, which
     * holds the path of the file behind the Uri.
     */
    public static final String[] DATA_PROJECTION = new String[]{"_data"};
    public final int mode;
    public final Object context;
    public final Object model;

    public FileDataFetcher(int mode, Object context, Object model) {
        this.mode = mode;
        this.context = context;
        this.model = model;
    }

    @Override
    public final void cancel() {
        int mode = this.mode;
    }

    @Override
    public final int getDataSource() {
        // Both branches return 1, so the data source does not depend on mode.
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void cleanup() {
        int mode = this.mode;
    }

    @Override
    public final Class getDataClass() {
        switch (this.mode) {
            case 0:
                return File.class;
            default:
                // In the byte mode the converter decides the class of the data, and it must match
                // what wrapBytes returns in loadData.
                return ((ByteArrayConverter) this.model).getBufferType();
        }
    }

    @Override
    public final void loadData(LoadPriority loadPriority, LoadCallback2 loadCallback2) {
        switch (this.mode) {
            case 0:
                ContentResolver contentResolver = ((Context)this.context).getContentResolver();

                String path = null;
                // The query can return null, for example when no provider handles the Uri; that
                // case leaves path null and ends in onLoadFailed.
                Cursor cursor = contentResolver.query((Uri)this.model, DATA_PROJECTION, null, null, null);
                if (cursor != null) {
                    try {
                        // Only the first row is read, and an empty cursor also leaves path null.
                        // getColumnIndexOrThrow throws IllegalArgumentException if the provider
                        // omits "_data", and the finally block still closes the cursor.
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow("_data");
                            path = cursor.getString(columnIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                }

                // TextUtils.isEmpty treats both null and "" as missing, so either case reports
                // FileNotFoundException instead of building a File.
                if (!TextUtils.isEmpty(path)) {
                    loadCallback2.onDataReady(new File(path));
                } else {
                    loadCallback2.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri)this.model)));
                }
                break;
            default:
                // Byte mode never fails: the bytes in context are wrapped by the converter and
                // delivered at once.
                loadCallback2.onDataReady(((ByteArrayConverter) this.model).wrapBytes((byte[])this.context));
        }
    }

    private void cleanupPath() {}
    private void cleanupBytes() {}
    private void cancelPath() {}
    private void cancelBytes() {}
}
