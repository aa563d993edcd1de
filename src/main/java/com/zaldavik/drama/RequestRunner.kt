package com.zaldavik.drama

class RequestRunner(value: Int) : StateHolder(value) {

    suspend fun executeRequest(unitId: String, isColdStart: Boolean, itemWrapper: SizeInsets): LoadResult {
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        val mapOf = mapOf(
            xorDecode(byteArrayOf(), ByteKeys.key) to mapOf(
                xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.name
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.subtitle
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.description
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.priority
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.iconUrl
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.backgroundUrl
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.sortOrder
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.category
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.tags
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.label
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.count
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.hint
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.minValue
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.maxValue
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.footer
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.marginTop
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.marginBottom
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.paddingStart
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.paddingEnd
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.size.flags
            )
            ,xorDecode(byteArrayOf(), ByteKeys.key) to mapOf(
                xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.insets.code
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.insets.level
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.insets.title
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.insets.startTime
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.insets.endTime
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.insets.summary
                ,xorDecode(byteArrayOf(), ByteKeys.key) to itemWrapper.insets.url
            )
        )
        JsonUtils.toJson(mapOf)
        val url = itemWrapper.insets.url
        val record = AdWebBridge.buildAdRecord(itemWrapper.size, url)
        val requests = listOfNotNull(record).toMutableList()
        val repo = AppContextProvider.getRepository()


        DramaJsonHelper.runOnIoDispatcher(repo, requests)

        val summaries = fetchWithTimeout(requests) as List<DramaSummary>?
        val summary = summaries?.firstOrNull()
        if (summary != null) {
            if (isColdStart) {
                StartupTracker.trackEvent(xorDecode(byteArrayOf(), ByteKeys.key),
                    xorDecode(byteArrayOf(), ByteKeys.key) to unitId)

            }
            return TaggedValue2(itemWrapper, false)
        } else {
            if (isColdStart) {
                StartupTracker.trackEvent(xorDecode(byteArrayOf(), ByteKeys.key),
                    xorDecode(byteArrayOf(), ByteKeys.key) to
                            xorDecode(byteArrayOf(), ByteKeys.key), xorDecode(byteArrayOf(), ByteKeys.key)
                            to unitId)
            }

            val error = ErrorInfo2.EMPTY_RESULT
            return WrappedValue(error)

        }
    }
}
