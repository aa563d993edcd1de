package com.zaldavik.drama;

import android.content.res.AssetManager;
import java.io.IOException;

/** Fetches a file of the app's assets by its path (what ViewDelegate's asset loader answers). */
public abstract class AssetDataFetcher implements DataFetcher2 {
    public final AssetManager assetManager;
    public final String path;
    public Object data;

    public AssetDataFetcher(AssetManager assetManager, String path) {
        this.assetManager = assetManager;
        this.path = path;
    }

    protected abstract Object open(AssetManager assetManager, String path) throws IOException;

    protected abstract void close(Object data) throws IOException;

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        if (this.data == null) {
            return;
        }
        try {
            close(this.data);
        } catch (IOException ignored) {
        }
    }

    @Override
    public int getDataSource() {
        return 1;
    }

    @Override
    public void loadData(LoadPriority loadPriority, LoadCallback2 loadCallback2) {
        try {
            this.data = open(this.assetManager, this.path);
            loadCallback2.onDataReady(this.data);
        } catch (IOException e) {
            loadCallback2.onLoadFailed(e);
        }
    }
}
