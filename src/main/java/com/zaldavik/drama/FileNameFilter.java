/*
 * Filename filter whose test depends on type. Type 0 accepts names that fully match a stored
 * regular expression. Other types require a stored suffix and also a pattern match.
 */
package com.zaldavik.drama;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class FileNameFilter implements FilenameFilter {

    public final int type;
    public Serializable argument;

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        int i2 = type;
        Serializable serializable = this.argument;
        switch (i2) {
            case 0:
                // With the default pattern, "cpu0" and "cpu12" pass while "cpufreq" fails, because
                // matches needs the whole name to fit.
                return ((Pattern) serializable).matcher(str).matches();
            default:
                return str.endsWith((String) serializable) && Pattern.compile("").matcher(str).matches();
        }
    }

    /**
     * Every type except 1 stores the per-core pattern, and type 1 leaves argument null.
     */
    public FileNameFilter(int type) {
        this.type = type;
        switch (type) {
            case 1:
                break;
            default:
                // Matches per-core entries such as "cpu0"
                this.argument = Pattern.compile("^cpu[\\d]+$");
                return;
        }
    }
}
