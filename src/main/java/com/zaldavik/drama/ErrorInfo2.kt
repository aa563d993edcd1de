package com.zaldavik.drama

/**
 * Why a load failed, carried by [WrappedValue]: [code] is the server's code, or for the fixed
 * reasons below the state the list's status view shows (1 error with retry, 2 complete,
 * 3 not supported here); [message] is the server's message when there is one. The fixed reasons
 * are single instances, compared by identity.
 */
class ErrorInfo2(@JvmField val code: Int, @JvmField val message: String?, @JvmField val kind: Int) {
    companion object {
        private const val STATE_ERROR = 1
        private const val STATE_COMPLETE = 2
        private const val STATE_NOT_SUPPORTED = 3

        /** No failure: the load ended normally. */
        @JvmField val NONE = ErrorInfo2(STATE_COMPLETE, null, 0)
        @JvmField val EMPTY = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val NO_DATA = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val NO_RESULT = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val EMPTY_RESULT = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val UNKNOWN = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val DEFAULT = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val GENERIC = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val ERROR = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val TIMEOUT = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val LOAD_FAILED = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val NOT_READY = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val NOT_INITIALIZED = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val UNAVAILABLE = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val DISCONNECTED = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val REPORTABLE = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val REPORTED = ErrorInfo2(STATE_ERROR, null, 0)
        @JvmField val NO_ACCESS = ErrorInfo2(STATE_NOT_SUPPORTED, null, 0)
        @JvmField val DISABLED = ErrorInfo2(STATE_NOT_SUPPORTED, null, 0)
        @JvmField val NOT_ENABLED = ErrorInfo2(STATE_NOT_SUPPORTED, null, 0)
        @JvmField val NOT_CONFIGURED = ErrorInfo2(STATE_NOT_SUPPORTED, null, 0)
        @JvmField val REGION_UNSUPPORTED = ErrorInfo2(STATE_NOT_SUPPORTED, null, 0)

        /** The failure of a request that threw [error]: the status views show it as an error with retry. */
        @JvmStatic
        fun fromThrowable(error: Throwable?): ErrorInfo2 = ErrorInfo2(STATE_ERROR, error?.message, 1)
    }
}
