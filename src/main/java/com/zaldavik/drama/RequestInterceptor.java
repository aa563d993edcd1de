/*
 * For traffic that PathUtils.matchesEntry matches against target, sets caching headers from
 * PathUtils.readCleanupPolicy. An enabled policy yields a value ending in the policy's minutes
 * converted to seconds, and a disabled one yields a fixed value. Traffic that does not match
 * passes through unchanged.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

// Variant 0 rewrites headers of matching responses, any other variant rewrites headers of matching requests.
public final class RequestInterceptor implements Interceptor3 {
    public final int variant;
    public final String target;

    public RequestInterceptor(String target, int variant) {
        this.variant = variant;
        // Every variant, 0 included, takes the same steps here. The variant matters only in
        // intercept.
        switch (variant) {
            case 1:
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                this.target = target;
                return;
            default:
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                this.target = target;
                return;
        }
    }

    @Override
    public BridgeResponse intercept(Tag chain) throws IOException {
        switch (this.variant) {
            case 0: {
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                RealChain realChain = (RealChain) chain;
                Request request = realChain.request;
                // The response path forwards the unchanged request first, then edits the response
                // it gets back.
                BridgeResponse response = realChain.proceed(request);
                if (PathUtils.matchesEntry(request, this.target)) {
                    Pair<Boolean, Integer> policy = PathUtils.readCleanupPolicy();
                    boolean policyEnabled = policy.component1();
                    int policyMinutes = policy.component2();
                    String cacheValue;
                    if (policyEnabled) {
                        // For example, a policy of 5 minutes gives 300, which is appended to the
                        // decoded prefix. TimeUnit returns a long, so the int cast truncates
                        // minute counts above about 35.7 million.
                        int minuteMaxAge = (int) TimeUnit.MINUTES.toSeconds(policyMinutes);
                        cacheValue = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key) + minuteMaxAge;
                    } else if (policyEnabled) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        cacheValue = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    }
                    ResponseBuilder b = response.newBuilder();
                    String pragmaKey = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    // removeAll drops every header with that name, and the later set leaves
                    // exactly one value under its own name.
                    b.headers.removeAll(pragmaKey);
                    String expiresKey = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    b.headers.removeAll(expiresKey);
                    String controlKey = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    b.headers.set(controlKey, cacheValue);
                    // Only matched responses are rebuilt. The others are returned as they came.
                    response = b.build();
                }
                return response;
            }
            default: {
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                RealChain realChain = (RealChain) chain;
                String uplink = target;
                Request request = realChain.request;
                BridgeResponse response;
                // Requests that do not match are forwarded as they are.
                if (!PathUtils.matchesEntry(request, uplink)) {
                    response = realChain.proceed(request);
                } else {
                    Pair<Boolean, Integer> policy = PathUtils.readCleanupPolicy();
                    boolean policyEnabled = policy.component1();
                    int policyMinutes = policy.component2();
                    String cacheValue;
                    if (policyEnabled) {
                        int minuteMaxAge = (int) TimeUnit.MINUTES.toSeconds(policyMinutes);
                        cacheValue = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key) + minuteMaxAge;
                    } else {
                        cacheValue = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    }
                    // On the request side only one header is removed before the control header is
                    // set.
                    RequestBuilder2 b = request.newBuilder();
                    String pragmaKey = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    b.headers.removeAll(pragmaKey);
                    String controlKey = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    b.headers.set(controlKey, cacheValue);
                    // The edited request is forwarded, and its response is returned untouched.
                    response = realChain.proceed(b.build());
                }
                return response;
            }
        }
    }
}
