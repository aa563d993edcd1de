package com.zaldavik.drama

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

/** The names PermissionUtils' drama rotation (cachedConfig, fetchPermissionResult, collectPermissionData) uses. */

/** The configuration PermissionUtils caches; nothing sets it. */
class PluginHostLink

/** Whoever asks for the rotation; its members are not read. */
interface SessionHost

/** A request as [RequestEncoder] builds it: its header and its entries. */
class EncodedRequest(val start: Int, val mode: Int, val headers: List<Triple<Int, String, Any?>>, val entries: Any?)

/** Builds an [EncodedRequest] from a header and the entries. */
class RequestEncoder {
    var start = 0
    var mode = 0
    private val headers = ArrayList<Triple<Int, String, Any?>>()

    fun addHeader(type: Int, name: String, entries: Any?) {
        headers.add(Triple(type, name, entries))
    }

    fun encode(entries: Any?): EncodedRequest = EncodedRequest(start, mode, headers, entries)

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

/** A list view and the observer told of its changes. */
class RecyclerObserver(val view: RecyclerView, val observer: Function2<*, *, *>)

/** The keys of the selected drama and the one to fall back to. */
object ServerPrefs {
    @JvmField
    var selected = ""

    @JvmField
    var fallback = ""

    @JvmStatic
    fun getSelectedKey(): String = selected

    @JvmStatic
    fun getDefaultKey(): String = fallback
}

/** The dramas stored on the device. */
object EndpointRepository {
    @JvmStatic
    fun dao(): AppDatabase = getRepository()

    /** Nothing turns the rotation on. */
    @JvmStatic
    fun isEnabled(): Boolean = false
}

/** Of which kind the sync of the selection is. */
class ServerSyncer(val kind: Int)

/** Selects [key] when the selection is read again. */
class ServerSyncBlock(
    private val syncer: ServerSyncer,
    private val key: String,
    private val completion: Any?,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        ServerPrefs.selected = key
        return Unit
    }
}

/** A gateway names the rotation's source. */
interface Gateway {
    fun label(): String?
}

/** The lists the rotation draws dramas from. */
object EndpointSource {
    @JvmStatic
    fun currentGateway(): Gateway? = null

    @JvmStatic
    suspend fun loadAll(): Any = getRepository().getAllDramas()

    @JvmStatic
    suspend fun loadPage(client: EndpointClient, page: Int, size: Int): Any = emptyList<Any?>()

    @JvmStatic
    suspend fun loadCached(): Any = getRepository().getRecentDramas()
}

/** The rotation's clients answer that they have no data. */
class EndpointClient {
    suspend fun fetchFor(item: Endpoint, related: Boolean): Any? = ApiResult(null)
}

class RemoteListClient {
    suspend fun fetchAll(): Any? = ApiResult(null)
}

interface ListClient {
    suspend fun fetchTop(count: Int): Any?
}

class TopListClient : ListClient {
    override suspend fun fetchTop(count: Int): Any? = ApiResult(null)
}

object ApiResults {
    @JvmStatic
    fun dataOrNull(result: ApiResult): Any? = result.data
}
