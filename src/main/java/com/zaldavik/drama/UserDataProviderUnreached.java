package com.zaldavik.drama;

import java.util.Map;

/*
 * UserDataProvider's callback, moved here unchanged and excluded from the build: it copies the crash monitor SDK's
 * user-data callback (its crash-kind parameter Alignment3 is declared nowhere in the tree), and nothing in the app
 * implements or calls it.
 */
interface UserDataProviderUnreached {
    Map getUserData(Alignment3 alignment3);
}
