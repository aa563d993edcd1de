/*
 * Receives the outcome of a Call3: either a failure carrying an IOException, or a BridgeResponse.
 */
package com.zaldavik.drama;

import java.io.IOException;

public interface ResponseCallback2 {
    void onFailure(Call3 call, IOException e);

    void onResponse(Call3 call, BridgeResponse response) throws IOException;
}
