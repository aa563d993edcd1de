// PermissionUtils' server-rotation members moved here unchanged, out of the build: nothing in the app calls them
// (cachedConfig, buildRequestData, createRecyclerObserver, resolveCurrentEndpoint, fetchPermissionResult,
// collectPermissionData). They pick API servers through classes the tree has nowhere (ServerPrefs, EndpointRepository,
// EndpointSource, Gateway, EndpointClient, ApiResults, RequestEncoder, RecyclerObserver, PluginHostLink, SessionHost).
package com.zaldavik.drama

import androidx.recyclerview.widget.RecyclerView
import com.ironsource.adqualitysdk.sdk.StringFog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

object PermissionUtilsInternals {
    @JvmField
    var cachedConfig: PluginHostLink? = null
    @JvmStatic
    fun buildRequestData(s: String, s1: String, s2: String): EncodedRequest {
        val entries = PayloadBuilder.buildEntries(s, s1, s2)
        val encoder = RequestEncoder()
        encoder.start = 0
        encoder.mode = 0
        encoder.addHeader(RequestEncoder.DEFAULT_TYPE, StringFog.decrypt("", ""), entries)
        return encoder.encode(entries)
    }

    @JvmStatic
    fun createRecyclerObserver(view: RecyclerView, observer: Function2<*, *, *>): RecyclerObserver {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        return RecyclerObserver(view, observer)
    }

    @JvmStatic
    suspend fun resolveCurrentEndpoint(host: SessionHost): Endpoint? {
        val selected = ServerPrefs.getSelectedKey()
        if (!selected.isBlank()) {
            val endpoint = EndpointRepository.dao().findByKey(selected) as Endpoint?
            if (endpoint != null) {
                return endpoint
            }
        }
        val fallback = ServerPrefs.getDefaultKey()
        if (fallback.isBlank()) {
            return null
        }
        // Give the server sync up to ten seconds before reading the selection again.
        withTimeoutOrNull(10000L, ServerSyncBlock(ServerSyncer(4), fallback, null, false) as suspend CoroutineScope.() -> Any?)
        val refreshed = ServerPrefs.getSelectedKey()
        if (refreshed.isBlank()) {
            return null
        }
        return EndpointRepository.dao().findByKey(refreshed) as Endpoint?
    }

    @JvmStatic
    suspend fun fetchPermissionResult(host: SessionHost, s: String, s1: String, function: Function1<String, Unit>, i: Int, function1: Function1<Int, Unit>): Endpoint? {
        if (!EndpointRepository.isEnabled()) {
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            return null
        }
        val gateway: Gateway? = EndpointSource.currentGateway()
        val label = gateway?.label()
        val str = label ?: ""
        val selected = ServerPrefs.getSelectedKey()
        val serverKey = if (selected.isBlank()) ServerPrefs.getDefaultKey() else selected
        val sb = StringBuilder()
        BuilderHelper.appendDecodedThen(byteArrayOf(), CipherKeys.KEY, sb, str)
        val currentServer = sb.append(StringCipher.decode(byteArrayOf(), CipherKeys.KEY)).append(serverKey).toString()
        val index: Int
        if (s1 != currentServer) {
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            function.invoke(currentServer)
            function1.invoke(0)
            index = 0
        } else {
            index = i
        }
        val current = resolveCurrentEndpoint(host)
        val currentId = current?.id ?: ""
        val pairs = collectPermissionData(host, current)
        val all = ArrayList<Endpoint>()
        for (pair in pairs) {
            all.addAll(pair.second as Iterable<Endpoint>)
        }
        val seen = HashSet<Any?>()
        val unique = ArrayList<Endpoint>()
        for (entry in all) {
            if (seen.add(entry.id)) {
                unique.add(entry)
            }
        }
        val ourServers = ArrayList<Endpoint>()
        for (entry in unique) {
            if (entry.id != currentId) {
                ourServers.add(entry)
            }
        }
        if (ourServers.isEmpty()) {
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            return null
        }
        var idx = if (index < 0) 0 else index % ourServers.size
        val entry = ourServers[idx]
        idx++
        function1.invoke(idx % ourServers.size)
        pairs.joinToString(StringCipher.decode(byteArrayOf(), CipherKeys.KEY), transform = ActionDispatcher(3) as (Pair<String, List<*>>) -> CharSequence)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        ourServers.size
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        return entry
    }

    @JvmStatic
    suspend fun collectPermissionData(host: SessionHost, u: Endpoint?): List<Pair<String, List<*>>> {
        val allEndpoints = EndpointSource.loadAll() as List<*>
        var related: List<*>?
        if (u == null) {
            related = null
        } else {
            val result = EndpointClient().fetchFor(u, true) as ApiResult?
            val data = if (result != null) ApiResults.dataOrNull(result) as List<*>? else null
            if (data != null) {
                val filtered = ArrayList<Any?>()
                for (item in data) {
                    if ((item as Endpoint).type == StringCipher.decode(byteArrayOf(), CipherKeys.KEY)) {
                        filtered.add(item)
                    }
                }
                related = filtered
            } else {
                related = null
            }
        }
        if (related == null) {
            related = emptyList<Any?>()
        }
        val remoteResult = RemoteListClient().fetchAll() as ApiResult?
        var remote: List<*>? = if (remoteResult != null) ApiResults.dataOrNull(remoteResult) as List<*>? else null
        if (remote == null) {
            remote = emptyList<Any?>()
        }
        val paged = EndpointSource.loadPage(EndpointClient(), 1, 10) as List<*>
        val cached = EndpointSource.loadCached() as List<*>
        val client: ListClient = TopListClient()
        val topResult = client.fetchTop(2) as ApiResult?
        val top = ApiResults.dataOrNull(topResult as ApiResult) as List<*>?
        val topList: List<*> = top ?: emptyList<Any?>()
        return listOf(
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to allEndpoints,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to related,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to remote,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to paged,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to cached,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to topList
        )
    }
}
