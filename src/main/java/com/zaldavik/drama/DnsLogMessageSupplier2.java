/*
 * Builds a DNS log message lazily: get picks one of five formatter methods by kind and passes each
 * one ipType and host.
 */
package com.zaldavik.drama;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserBridge;
import com.ss.mediakit.net.AVMDLHostProcessor;

public final class DnsLogMessageSupplier2 implements AVMDLLog.LogMessageSupplier {
    public final int kind;
    public final String host;
    public final int ipType;

    /**
     * Arguments arrive as host, ipType, kind, but every formatter below takes ipType first.
     */
    public DnsLogMessageSupplier2(String host, int ipType, int kind) {
        this.kind = kind;
        this.host = host;
        this.ipType = ipType;
    }

    @Override
    public final String get() {
        // Kinds 0 and 1 go to the DNS parser classes and 2 and 3 to the host processor. Any other
        // value falls to the host processor's zz5zz.
        switch (this.kind) {
            case 0:
                return AVMDLDNSParser.zz5zz(this.ipType, this.host);
            case 1:
                return AVMDLDNSParserBridge.z2Zz2(this.ipType, this.host);
            case 2:
                return AVMDLHostProcessor.ZZZ55(this.ipType, this.host);
            case 3:
                return AVMDLHostProcessor.Z522Z(this.ipType, this.host);
            default:
                return AVMDLHostProcessor.zz5zz(this.ipType, this.host);
        }
    }
}
