/*
 * Wraps one string and a mode code so the object can act as a Gson ObjectConstructor or as an
 * AVMDLLog message supplier; the mode picks which static method receives the string. In construct,
 * codes 10 to 14 select specific ConstructorConstructor methods and every other code falls to
 * ZZZ52. In get, codes 0 to 9 and 16 select specific methods and every other code, including 10 to
 * 15, goes to IPCache.zZ5Z5.
 */
package com.zaldavik.drama;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLHostProcessor;
import com.ss.mediakit.net.HTTPDNS;
import com.ss.mediakit.net.IPCache;

public final class LibraryLookupSupplier implements AVMDLLog.LogMessageSupplier, ObjectConstructor {
    public final int mode;
    public final String name;

    public LibraryLookupSupplier(String name, int mode) {
        this.mode = mode;
        this.name = name;
    }

    /**
     * construct and get share the mode field but use separate code ranges, so an instance used
     * through the other interface hits the default branch. For example, mode 3 in construct calls
     * ConstructorConstructor.ZZZ52.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        switch (this.mode) {
            case 10:
                return ConstructorConstructor.Z25(this.name);
            case 11:
                return ConstructorConstructor.Z22(this.name);
            case 12:
                return ConstructorConstructor.zz5zz(this.name);
            case 13:
                return ConstructorConstructor.Z55Z2(this.name);
            case 14:
                return ConstructorConstructor.zZ5Z2(this.name);
            default:
                return ConstructorConstructor.ZZZ52(this.name);
        }
    }

    /**
     * Codes 4 to 9 all route to AVMDLLog methods, and 15 has no case of its own, so it reaches the
     * default.
     */
    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        switch (this.mode) {
            case 0:
                return AVMDLDNSParser.z2z2z(this.name);
            case 1:
                return AVMDLDNSParser.Z2Z2(this.name);
            case 2:
                return AVMDLHostProcessor.Z22(this.name);
            case 3:
                return AVMDLHostProcessor.z2Zz5(this.name);
            case 4:
                return AVMDLLog.z2Zz5(this.name);
            case 5:
                return AVMDLLog.z2z5Z(this.name);
            case 6:
                return AVMDLLog.z2Z5z(this.name);
            case 7:
                return AVMDLLog.zZ5Z2(this.name);
            case 8:
                return AVMDLLog.zZ5Z5(this.name);
            case 9:
                return AVMDLLog.z2zz(this.name);
            case 16:
                return HTTPDNS.z2z5Z(this.name);
            default:
                return IPCache.zZ5Z5(this.name);
        }
    }
}
