/*
 * Immutable pair of an ad error code and its detail; the constructor keeps only those two
 * arguments.
 */
package com.zaldavik.drama;

public final class AdError2 {
    public final int errorCode;
    public final ErrorDetail errorDetail;

    public AdError2(JobHolder holder, int errorCode, ErrorDetail errorDetail, Throwable cause) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
