// Stand-in for Google's User Messaging Platform (consent), which is not served: declares just the
// members the app calls. The consent service cannot be reached: every request answers with an error.
package com.google.android.ump;

import android.os.Handler;
import android.os.Looper;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public interface ErrorCode {
        int INTERNAL_ERROR = 1;
        int INTERNET_ERROR = 2;
        int INVALID_OPERATION = 3;
        int TIME_OUT = 4;
    }

    /** The answer of the unreachable consent service, posted to the main thread. */
    static void postUnreachable(java.util.function.Consumer<FormError> listener) {
        FormError error = new FormError(ErrorCode.INTERNET_ERROR, "Consent service not available.");
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(error));
    }
}
