package com.zaldavik.drama;

import android.content.res.Resources;

/** Fetches an Android resource by id through its ResourceOpener (ResourceModelLoaderFactory kind 1). */
public final class ResourceFetcher implements DataFetcher2 {
    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceOpener opener;
    public final int resourceId;
    public Object data;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceOpener opener, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.opener = opener;
        this.resourceId = resourceId;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        if (this.data != null) {
            this.opener.close(this.data);
        }
    }

    @Override
    public final Class getDataClass() {
        return this.opener.getDataClass();
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(LoadPriority loadPriority, LoadCallback2 loadCallback2) {
        try {
            this.data = this.opener.open(this.theme, this.resources, this.resourceId);
            loadCallback2.onDataReady(this.data);
        } catch (Resources.NotFoundException e) {
            loadCallback2.onLoadFailed(e);
        }
    }
}
