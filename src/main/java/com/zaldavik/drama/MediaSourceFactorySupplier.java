/*
 * Guava Supplier that builds a media source factory on demand by passing the stored class and
 * DataSource.Factory to DefaultMediaSourceFactory.z2Zz2. Each get() makes a new call.
 */
package com.zaldavik.drama;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.base.Supplier;

/**
 * MediaSourceFactory 创建逻辑封装
 */
public final class MediaSourceFactorySupplier implements Supplier {

    public final int kind; // 分支标识
    public final Class sourceClass;  // 要创建的媒体源工厂类
    public final DataSource.Factory dataSourceFactory;  // 数据源工厂

    public MediaSourceFactorySupplier(Class sourceClass,
            DataSource.Factory dataSourceFactory,
            int kind) {
        this.kind = kind;
        this.sourceClass = sourceClass;

        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public final Object get() {
        // All three branches make the same call, so the kind value does not change what get()
        // returns.
        switch (kind) {
            case 0:
                return DefaultMediaSourceFactory.z2Zz2(sourceClass, dataSourceFactory);
            case 1:
                return DefaultMediaSourceFactory.z2Zz2(sourceClass, dataSourceFactory);
            default:
                return DefaultMediaSourceFactory.z2Zz2(sourceClass, dataSourceFactory);
        }
    }
}
