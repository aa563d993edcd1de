/*
 * Turns a code into a load result in two stages. request fetches the code from the api service
 * inside a cold flow and turns thrown errors, unsuccessful answers and answers without data into
 * WrappedValue errors. A usable SizeInsets then goes to the three-argument executeRequest. That
 * method builds an ad record, passes the record list to the repository and reads summaries back
 * for the same list. On a cold start it reports success or failure to StartupTracker.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class RequestRunner(value: Int) : StateHolder(value) {

    /**
     * Resolves the code [query] (a referrer or search code) through the server into the drama it
     * stands for ([SizeInsets]) and records it as [executeRequest] does; [isInitial] marks the
     * first attempt, which is tracked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun request(query: String, isInitial: Boolean): LoadResult {
        // The flow is cold, so the fetch runs only when first() collects it below, and anything
        // fetchByTid throws reaches the catch.
        val source = flow<Any?> {
            emit(ServiceLocator.apiService2.fetchByTid(xorDecode(byteArrayOf(), ByteKeys.key), query, CurrentUserId.resolveLanguage()))
        }
        // catch replaces a thrown error with a WrappedValue carrying ErrorInfo2.fromThrowable, so
        // a failed fetch returns an error result instead of propagating from first().
        val answer = (IndexedFlow(source, 4) as Flow<Any?>)
            .catch { emit(WrappedValue(ErrorInfo2.fromThrowable(it))) }
            .first()
        // Fetch errors are returned here, before any tracking.
        if (answer is WrappedValue) return answer
        val result = answer as ApiResult
        val insets = result.data as? SizeInsets
        // An answer fails when the server reports failure or when its data is not a SizeInsets,
        // including when the data is null.
        if (!result.isSuccess || insets == null) {
            // A non-numeric code falls back to -100: "404" gives 404, while "abc" gives -100.
            val code = runCatching { result.code.toInt() }.getOrDefault(-100)
            return WrappedValue(ErrorInfo2(code, result.message, 1))
        }
        // isInitial becomes isColdStart, the only switch for tracking.
        return executeRequest(query, isInitial, insets)
    }

    /** [request] of the feed loader, which resolves the stored code without tracking it. */
    suspend fun executeRequest(unitId: String): LoadResult = request(unitId, false)

    suspend fun executeRequest(unitId: String, isColdStart: Boolean, itemWrapper: SizeInsets): LoadResult {
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        // Nested map with two entries: one holds twenty fields of itemWrapper.size and the other
        // seven fields of itemWrapper.insets.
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
        // buildAdRecord may return null, and listOfNotNull then leaves an empty list instead of
        // one holding a null entry.
        val record = AdWebBridge.buildAdRecord(itemWrapper.size, url)
        val requests = listOfNotNull(record).toMutableList()
        val repo = AppContextProvider.getRepository()


        // Runs before fetchWithTimeout, which is given the same list.
        DramaJsonHelper.runOnIoDispatcher(repo, requests)

        // A null list or an empty one leaves summary null and takes the failure branch.
        val summaries = fetchWithTimeout(requests) as List<DramaSummary>?
        val summary = summaries?.firstOrNull()
        if (summary != null) {
            if (isColdStart) {
                // The success event carries one pair, with the code under its key. The failure
                // event below adds a second pair before that one.
                StartupTracker.trackEvent(xorDecode(byteArrayOf(), ByteKeys.key),
                    xorDecode(byteArrayOf(), ByteKeys.key) to unitId)

            }
            // Success returns the resolved itemWrapper itself, not the fetched summary, with the
            // flag set to false.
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
