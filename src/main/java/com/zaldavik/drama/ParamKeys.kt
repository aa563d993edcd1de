package com.zaldavik.drama

/** Names of the parameters of the ad analytics events; several callers name the same parameter differently. */
object ParamKeys {
    const val AD_UNIT_ID = "ad_unit_id"
    const val AD_TYPE = "ad_type"
    const val AD_FORMAT = "ad_format"
    const val AD_SOURCE = "ad_source"
    const val AD_LABEL = "ad_label"
    const val AD_ID = "ad_id"
    const val PLACEMENT = "placement"
    const val PLACEMENT_ID = "placement_id"
    const val SOURCE_TYPE = "source_type"
    const val EXTRAS = "extras"
    const val ERROR_CODE = "error_code"
    const val ERROR_MESSAGE = "error_message"
    const val PRIORITY = "priority"
    const val TIMEOUT_MILLIS = "timeout_millis"
    const val SDK_VERSION = "sdk_version"
    const val REVENUE_MICROS = "revenue_micros"
    const val CURRENCY = "currency"
    const val REQUEST_ID = "request_id"

    const val adUnitId = AD_UNIT_ID
    const val adUnitKey = AD_UNIT_ID
    const val adUnitIdKey = AD_UNIT_ID
    const val adType = AD_TYPE
    const val adTypeKey = AD_TYPE
    const val adFormat = AD_FORMAT
    const val adSource = AD_SOURCE
    const val adSourceKey = AD_SOURCE
    const val adIdKey = AD_ID
    const val sourceType = SOURCE_TYPE
    const val errorCodeKey = ERROR_CODE
    const val errorMessageKey = ERROR_MESSAGE
    const val sdkVersionKey = SDK_VERSION
    const val revenueMicros = REVENUE_MICROS
    const val currency = CURRENCY
    const val requestId = REQUEST_ID
}
