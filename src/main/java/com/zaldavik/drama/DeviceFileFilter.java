/*
 * File filter that accepts exactly the files for which DevicePerformanceGrader.a returns true.
 */
package com.zaldavik.drama;

import com.varbto.utils.performance.DevicePerformanceGrader;

import java.io.File;
import java.io.FileFilter;

public final class DeviceFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return DevicePerformanceGrader.a(file);
    }
}
