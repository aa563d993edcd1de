/*
 * Contract for any type that can supply an error message string when asked.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public interface ErrorMessageProvider {
    String getMessage();
}
