/*
 * Supplies a log message lazily to the media loader's logger. get() returns one of two HTTPDNS
 * strings for the held instance: mode 0 picks one, and any other value picks the other.
 */
package com.zaldavik.drama;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.HTTPDNS;

public final class HttpDnsLogSupplier implements AVMDLLog.LogMessageSupplier {
   // Selects which HTTPDNS log text get() returns.
   public final int mode;

   public final HTTPDNS dns;

   public HttpDnsLogSupplier(HTTPDNS dns, int mode) {
      this.mode = mode;
      this.dns = dns;
   }

   @Override
   public final String get() {
      switch(this.mode) {
         case 0:
            return HTTPDNS.z2Zz5(this.dns);
         default:
            return HTTPDNS.z2Zz2(this.dns);
      }
   }
}
