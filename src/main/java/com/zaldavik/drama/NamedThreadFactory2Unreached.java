// Case of NamedThreadFactory2 moved here unchanged, out of the build: nothing builds NamedThreadFactory2(0)
// (RequestScheduler builds kinds 1 and 2); it called an AppLovin internal (MessagingServiceImpl).
package com.zaldavik.drama;

import com.applovin.impl.communicator.MessagingServiceImpl;

final class NamedThreadFactory2Unreached {
    Thread newThread(int kind, Runnable r) {
		switch (kind){
			case 0: return MessagingServiceImpl.z2Z5z(r);
		}
        return null;
    }
}
