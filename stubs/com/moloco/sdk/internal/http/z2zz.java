// Stand-in for the Moloco SDK's http-client callback (renamed z2zz): it is handed the response headers and keeps them.
package com.moloco.sdk.internal.http;

public class z2zz {
    public Object body;

    public void invoke(Object body) {
        this.body = body;
    }
}
