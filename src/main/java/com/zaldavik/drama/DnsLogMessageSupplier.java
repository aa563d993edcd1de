/*
 * Builds a DNS log message on demand from an AVMDLDNSParserBridge, using type to pick which static
 * helper of the bridge formats the text when get() is called.
 */
package com.zaldavik.drama;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParserBridge;

public final class DnsLogMessageSupplier implements AVMDLLog.LogMessageSupplier {

    public final int type;
    public final AVMDLDNSParserBridge bridge;

    public DnsLogMessageSupplier(AVMDLDNSParserBridge bridge, int type) {
        this.type = type;
        this.bridge = bridge;
    }

    @Override
    public final String get() {
        // Types 0 to 3 each pick their own helper; 4 and any other value share the last one.
        switch (type) {
            case 0:
                return AVMDLDNSParserBridge.z2zz(bridge);
            case 1:
                return AVMDLDNSParserBridge.Z2Z2(bridge);
            case 2:
                return AVMDLDNSParserBridge.zZ5Z2(bridge);
            case 3:
                return AVMDLDNSParserBridge.Z522Z(bridge);
            case 4:
            default:
                return AVMDLDNSParserBridge.zZ5Z5(bridge);
        }
    }
}
