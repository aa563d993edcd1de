package com.zaldavik.drama;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSInfo;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.IPCache;

public final class DnsLogMessage2 implements AVMDLLog.LogMessageSupplier {
    public final int mode;
    public final AVMDLDNSInfo info;

    public DnsLogMessage2(int mode, AVMDLDNSInfo info) {
        this.mode = mode;
        this.info = info;
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public final String get() {
        switch (this.mode) {
            case 0:
                return AVMDLDNSParser.Z2Zz(this.info);
            case 1:
                return AVMDLDNSParser.zz5z2(this.info);
            case 2:
                return IPCache.z2z5Z(this.info);
            case 3:
                return IPCache.z2zz(this.info);
            default:
                return IPCache.zZ5Z2(this.info);
        }
    }
}
