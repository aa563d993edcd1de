package com.zaldavik.drama

/**
 * Names of event fields: the event's own id, time and load stage, and the names some senders use
 * for the ad fields of [ParamKeys].
 */
object EventKeys {
    const val ID = "id"
    const val TIMESTAMP = "timestamp"
    const val LOAD_STAGE = "load_stage"

    const val AD_UNIT_ID = ParamKeys.AD_UNIT_ID
    const val AD_FORMAT = ParamKeys.AD_FORMAT
    const val placementKey = ParamKeys.AD_UNIT_ID
    const val requestKey = ParamKeys.REQUEST_ID
    const val platformKey = ParamKeys.AD_TYPE
    const val formatKey = ParamKeys.AD_FORMAT
    const val timeKey = ParamKeys.AD_SOURCE
}
