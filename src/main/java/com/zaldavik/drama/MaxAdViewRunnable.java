/*
 * Runnable that, when run, passes its stored MaxAdViewImpl and d3 to one of two static
 * MaxAdViewImpl methods.
 */
package com.zaldavik.drama;

import com.applovin.impl.d3;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {

    public final int kind;
    public final MaxAdViewImpl adViewImpl;
    public final d3 ad;

    public MaxAdViewRunnable(MaxAdViewImpl adViewImpl, d3 ad, int kind) {
    	this.kind = kind;
        this.adViewImpl = adViewImpl;
        this.ad = ad;
    }

    @Override
    public final void run() {
    	// kind 0 calls z2Z5z; any other value calls zZ5Z5.
    	switch (kind){
			case 0:
				MaxAdViewImpl.z2Z5z(adViewImpl, ad);
				break;
			default:
				MaxAdViewImpl.zZ5Z5(adViewImpl, ad);
		}
    }
}
