package com.zaldavik.drama;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts file names that start with the given prefix. */
public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String s) {
        return s.startsWith(this.prefix);
    }
}
