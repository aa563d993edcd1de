package com.zaldavik.drama;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

/** An asset read as a stream (kind 1) or as a file descriptor (other kinds). */
public final class AssetRequest extends AssetDataFetcher {
    public final int kind;

    public AssetRequest(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }

    @Override
    protected Object open(AssetManager assetManager, String path) throws IOException {
        if (this.kind == 1) {
            return assetManager.open(path);
        }
        return assetManager.openFd(path);
    }

    @Override
    protected void close(Object data) throws IOException {
        if (this.kind == 1) {
            ((InputStream) data).close();
            return;
        }
        ((AssetFileDescriptor) data).close();
    }

    @Override
    public Class getDataClass() {
        return this.kind == 1 ? InputStream.class : AssetFileDescriptor.class;
    }
}
