/*
 * Answers option lookups by key from a Header that is built on first use and reused afterwards.
 */
package com.zaldavik.drama;

import com.apmps.insight.entity.Header;

public final class HeaderOptionReader extends BaseOptionReader {
	public Header header;
	
	@Override
	public Object optString(String key) {
		// On the first call, the Header runs its setup steps in this order before it is cached.
		if (this.header == null) {
			Header created = Header.z2Z5z(AppSession.appContext);
			Header.zZ5Z2(created);
			Header.Z522Z(created);
			created.Z55Z5();
			created.zz5zz();
			created.Z2Z5();
			this.header = created;
		}
		
		return this.header.z2Z5z.opt(key);
	}
}
