package com.zaldavik.drama;

import java.util.Map;

/**
 * User data provider.
 */
public interface UserDataProvider {
}
