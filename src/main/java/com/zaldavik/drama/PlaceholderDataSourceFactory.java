/*
 * Hands ExoPlayer the same shared PlaceholderDataSource.INSTANCE on every createDataSource call
 * instead of building a new source.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.PlaceholderDataSource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.INSTANCE;
    }
}
