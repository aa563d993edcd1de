/*
 * Declares one call that turns a Tag into a BridgeResponse and may throw IOException.
 */
package com.zaldavik.drama;

import java.io.IOException;

public interface Interceptor3 {

    BridgeResponse intercept(Tag params) throws IOException;
}
