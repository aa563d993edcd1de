package com.zaldavik.drama;

import java.util.Map;

/**
 * User data provider.
 */
public interface UserDataProvider {
    Map getUserData(Alignment3 alignment3);
}
