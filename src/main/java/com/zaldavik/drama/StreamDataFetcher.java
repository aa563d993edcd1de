package com.zaldavik.drama;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches an image model of MultiTypeModelLoader: kind 0 a data URL's bytes (Mapper.decodeImageDataUrl), kind 1 a
 * file, opened by its FileResolver.
 */
public final class StreamDataFetcher implements DataFetcher2 {
    public final Object model;
    public final Object helper;
    public final int kind;
    public Object data;

    public StreamDataFetcher(Object model, Object helper, int kind) {
        this.model = model;
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        if (this.data == null) {
            return;
        }
        try {
            if (this.kind == 0) {
                ((InputStream) this.data).close();
            } else {
                ((FileResolver) this.helper).close(this.data);
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public final Class getDataClass() {
        return this.kind == 0 ? InputStream.class : ((FileResolver) this.helper).getDataClass();
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(LoadPriority loadPriority, LoadCallback2 loadCallback2) {
        try {
            if (this.kind == 0) {
                this.data = Mapper.decodeImageDataUrl((String) this.model);
            } else {
                this.data = ((FileResolver) this.helper).open((File) this.model);
            }
            loadCallback2.onDataReady(this.data);
        } catch (Exception e) {
            loadCallback2.onLoadFailed(e);
        }
    }
}
