package com.zaldavik.drama;

import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

/**
 * Utility class for configuring UrlRequest.Builder instances
 * with options like upload data provider, headers, and executor settings.
 */
public abstract class UrlRequestHelper {

    /**
     * Sets a custom UploadDataProvider for the request.
     * Allows streaming upload of request body data.
     *
     * @param builder UrlRequest.Builder to configure
     * @param provider UploadDataProvider for reading upload data
     * @param executor Executor for running upload callbacks
     */
    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider provider, Executor executor) {
        builder.setUploadDataProvider(provider, executor);
    }

    /**
     * Adds a "Range" header to request specific byte range.
     * Used for partial content downloads.
     *
     * @param builder UrlRequest.Builder to configure
     * @param rangeValue Value for Range header (e.g., "bytes=0-1023")
     */
    public static void addRangeHeader(UrlRequest.Builder builder, String rangeValue) {
        builder.addHeader("Range", rangeValue);
    }
    /**
     * Adds a custom header to the request.
     * Generic method for adding any header with specified name and value.
     *
     * @param builder UrlRequest.Builder to configure
     * @param headerName Name of the header
     * @param headerValue Value of the header
     */
    public static void addHeader(UrlRequest.Builder builder, String headerName, String headerValue) {
        builder.addHeader(headerName, headerValue);
    }

    /**
     * Allows direct executor for request callbacks.
     *
     * @param builder UrlRequest.Builder to configure
     * @return The builder to allow method chaining
     */
    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    /**
     * Sets the request priority to the lowest value (0).
     *
     * @param builder UrlRequest.Builder to configure
     * @return The builder to allow method chaining
     */
    public static UrlRequest.Builder setLowestPriority(UrlRequest.Builder builder) {
        return builder.setPriority(0);
    }

    /**
     * Sets the HTTP method for the request.
     * Common methods: GET, POST, PUT, DELETE, etc.
     *
     * @param builder UrlRequest.Builder to configure
     * @param httpMethod HTTP method string
     */
    public static void setHttpMethod(UrlRequest.Builder builder, String httpMethod) {
        builder.setHttpMethod(httpMethod);
    }
}
