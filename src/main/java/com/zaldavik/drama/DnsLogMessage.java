/*
 * Builds a log message for a host only when the logger asks for the text through get(). The kind
 * chooses which of two HTTPDNS formatting methods produces it.
 */
package com.zaldavik.drama;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.HTTPDNS;

public final class DnsLogMessage implements AVMDLLog.LogMessageSupplier {
    public final int kind;
    public final HTTPDNS dns;
    public final String host;

    public DnsLogMessage(HTTPDNS hTTPDNS, String str, int i) {
        this.kind = i;
        this.dns = hTTPDNS;
        this.host = str;
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public final String get() {
        // Kind 0 selects one formatter. Every other value selects the other.
        switch (this.kind) {
            case 0:
                return HTTPDNS.Z55Z5(this.dns, this.host);
            default:
                return HTTPDNS.z2zz(this.dns, this.host);
        }
    }
}
