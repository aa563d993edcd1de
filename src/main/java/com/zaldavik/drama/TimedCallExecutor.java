/*
 * Sends a POST request built from a TextRequestBody and delivers the result asynchronously to an
 * AdWebBridge. enqueue() builds the body from the holder's media type and content and sets it on
 * the holder's RequestBuilder2. It then chooses a client: the shared one from BannerAdHandler when
 * no timeout is set, otherwise a derived client with per-call timeouts. The call and built request
 * are kept in fields.
 */
package com.zaldavik.drama;

import java.util.concurrent.TimeUnit;

public final class TimedCallExecutor {

    public final TextRequestBody requestHolder;
    /**
     * Timeouts are in milliseconds; zero or below means not set.
     */
    public long connectTimeoutMillis;
    public long readTimeoutMillis;
    public long writeTimeoutMillis;
    public Request request;
    public ReferencedObject call;

    public TimedCallExecutor(TextRequestBody body) {
        this.requestHolder = body;
    }

    public final void enqueue(AdWebBridge callback) {
        TextRequestBody holder = this.requestHolder;
        HttpRequestBody body = HttpRequestBody.create(holder.mediaType, holder.content);
        RequestBuilder2 requestBuilder = (RequestBuilder2) holder.data;
        // Changes the builder owned by the holder, so later enqueue calls reuse the same builder.
        requestBuilder.method("POST", body);
        this.request = requestBuilder.build();
        long t1 = this.connectTimeoutMillis;
        long t2 = this.readTimeoutMillis;
        long t3 = this.writeTimeoutMillis;
        // Only when all three timeouts are unset is the shared client used unchanged.
        if (t1 <= 0 && t2 <= 0 && t3 <= 0) {
            // No custom timeouts: use the shared client as is
            OkHttpClient client = (OkHttpClient) BannerAdHandler.getInstance(null).primary;
            ReferencedObject call = new ReferencedObject(client, this.request);
            this.call = call;
        } else {
            // Unset timeouts fall back to 10 seconds
            long t = t1 <= 0 ? 10000 : t1;
            this.connectTimeoutMillis = t;
            t = t2 <= 0 ? 10000 : t2;
            this.readTimeoutMillis = t;
            t = t3 <= 0 ? 10000 : t3;
            this.writeTimeoutMillis = t;

            // newBuilder starts from the shared client's settings, so only the timeouts and retry
            // flag differ.
            HttpClientBuilder builder = ((OkHttpClient) BannerAdHandler.getInstance(null).primary).newBuilder();
            builder.setRetryOnConnectionFailure(true);
            builder.setReadTimeout(this.readTimeoutMillis, TimeUnit.MILLISECONDS);
            builder.setWriteTimeout(this.writeTimeoutMillis, TimeUnit.MILLISECONDS);
            builder.setConnectTimeout(this.connectTimeoutMillis, TimeUnit.MILLISECONDS);
            ReferencedObject call = new ReferencedObject(new OkHttpClient(builder), this.request);
            this.call = call;
        }
        BannerAdHandler handler = BannerAdHandler.getInstance(null);
        // Refers to the call field set in whichever branch ran, since the local variables above
        // are out of scope here.
        call.enqueue(new EntryDao(handler, callback, false, 12));
    }
}
