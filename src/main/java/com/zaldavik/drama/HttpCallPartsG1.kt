package com.zaldavik.drama

import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Parts of the HTTP client's plugins that FilterPredicate2 (kinds 2, 4, 5, 6, 20, 21, 24, 25, 28, else) and
// HttpCallSuspendLambda name and that exist nowhere else in the tree.

/** The response-validation plugin's configuration: whether success is expected, its validators and its failure handlers. */
class DefaultObject {
    @JvmField var enabled: Boolean = true
    @JvmField val items = ArrayList<Any>()
    @JvmField val pending = ArrayList<Any>()
}

/** The default validator the client adds (FilterPredicate2 kind 2, with success no longer expected): it passes every response. */
class DefaultItemLambda(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : suspend (ErrorDetail) -> Unit {
    override suspend fun invoke(response: ErrorDetail) {
    }
}

/** The validation plugin's setup handler: keeps whether success is expected. */
class FlagHandlerLambda(@JvmField val enabled: Boolean, @JvmField val completion: Continuation<Any?>?)

/** The validation plugin's failure handlers ([kind] 0: on a failed request, 1: on a failed response). */
class ListHandlerLambda(@JvmField val handlers: List<*>, @JvmField val completion: Continuation<Any?>?, @JvmField val kind: Int)

/** The plain-text plugin's configuration: the charsets it accepts, their weights and the charset it reads with when none is named. */
class CharsetConfig {
    @JvmField val charsets = LinkedHashSet<Charset>()
    @JvmField val weights = LinkedHashMap<Charset, Float>()
    @JvmField var fallbackCharset: Charset = Charsets.UTF_8
}

/** The plain-text plugin's orders: kind 10, charsets by name; kind 11, (charset, weight) pairs by weight, highest first. */
class OrderComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        10 -> (o1 as Charset).name().compareTo((o2 as Charset).name())
        else -> ((o2 as Pair<*, *>).second as Float).compareTo((o1 as Pair<*, *>).second as Float)
    }
}

/** The plain-text plugin's request handler: the Accept-Charset value it was built with and the charset of the request text. */
class HeaderLambda(@JvmField val value: String, @JvmField val charset: Charset, @JvmField val completion: Continuation<Any?>?)

/** The plain-text plugin's response handler: the charset it reads with when the response names none. */
class CharsetLambda(@JvmField val fallback: Charset, @JvmField val completion: Continuation<Any?>?)

/** The client's stages on its send and receive pipelines (FilterPredicate2 kind 25): each lets its subject go on unchanged. */
class SendStageLambda(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) {
    }
}

class ReceiveStageLambda(@JvmField val client: ConfigHolder6, @JvmField val completion: Continuation<Any?>?) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) {
    }
}

class ReceiveFinishLambda(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) {
    }
}

/** The hooks the client's plugins launch their handlers on. */
object SetupHooks {
    @JvmField val onSetup: Lifecycle2 = object : Lifecycle2 {}
}

object CallHooks {
    @JvmField val THIRD: Lifecycle2 = object : Lifecycle2 {}
    @JvmField val FOURTH: Lifecycle2 = object : Lifecycle2 {}
}

object FailureHooks {
    @JvmField val tertiaryInstance: Lifecycle2 = object : Lifecycle2 {}
}

/** A placement and what the ad source tells of it (FilterPredicate2 kind 6). */
interface PlacementSource {
    fun getPlacement(): Any?
    fun closed(): Boolean
    fun getDetails(): Any?
}

data class PlacementInfo(val placement: Any?, val closed: Boolean, val details: Any?)

/** The device profile FilterPredicate2 kind 21 describes. */
class DeviceProfile(@JvmField val values: Map<String, Any?>) {
    companion object {
        @JvmStatic
        fun describe(profile: DeviceProfile): String = profile.values.toString()
    }
}

/** The save-body plugin's attribute keys and log. */
object SaveBodySupport {
    @JvmField val skipSaveBody = AttributeKey<Unit>("SkipSaveBody", TypeInfo(Unit::class, null))
    @JvmField val bodySaved = AttributeKey<Unit>("ResponseBodySaved", TypeInfo(Unit::class, null))
    private val logger = TraceLogger("SaveBody")

    @JvmStatic
    fun getLogger(): TraceLogger = logger
}

/** A log of one tag at trace level (android's verbose). */
class TraceLogger(@JvmField val tag: String) {
    fun isTraceEnabled(): Boolean = android.util.Log.isLoggable(tag, android.util.Log.VERBOSE)

    fun trace(message: String) {
        android.util.Log.v(tag, message)
    }

    fun logFailure(cause: Throwable) {
        android.util.Log.e(tag, cause.message, cause)
    }
}

/** The request parameters a fetcher logs by. */
class FetchParams(@JvmField val id: String?)

/** The fetchers whose flows' failures HttpCallSuspendLambda cases 2 and 3 turn into error values. */
abstract class PageFetcher(@JvmField val params: FetchParams)

abstract class ListFetcher(@JvmField val tag: String, @JvmField val params: FetchParams)

/** The feed repository's log tag and request parameters, as case 10 reads them. */
val DramaRepository.tag: String get() = javaClass.simpleName
val DramaRepository.params: FetchParams get() = FetchParams(null)

/** The redirect plugin: the methods it follows redirects for, and its handling of a call (it follows none: the call stays as it came). */
object RequestDispatcher2 {
    @JvmField val allowedMethods: Set<HttpMethod> = setOf(HttpMethod.GET, HttpMethod.HEAD)

    @JvmStatic
    fun dispatch(scope: CoroutineScopeHolder, request: JobHolder, call: ChainSource, config: Any?, continuation: Continuation<Any?>): Any? = call
}

/** A response body of the type it was asked for. */
class TypedBody(@JvmField val type: TypeInfo, @JvmField val body: Any)

/** What a response-body transformer is run in. */
class ResponseTransformScope

/** The body of a response that has none. */
object EmptyResult

/** The list's IO step and the step after it (HttpCallSuspendLambda case 9): each keeps what it is given. */
class ListIoTask(@JvmField val items: ArrayList<Any?>?, @JvmField val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

class FollowUpTask(@JvmField val viewModel: ListViewModel, @JvmField val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/** [PipelineBase.resume] with a new subject, in the continuation form the decompiled lambdas call. */
fun PipelineBase.proceedWith(subject: Any?, continuation: Continuation<Any?>): Any? =
    (suspend { resume(subject) }).startCoroutineUninterceptedOrReturn(continuation)

/** [DataFetcher.fetch], in the continuation form. */
fun DataFetcher.execute(request: JobHolder, continuation: Continuation<Any?>): Any? =
    (suspend { fetch(request) }).startCoroutineUninterceptedOrReturn(continuation)

/** Runs [response] through the pipeline, in the continuation form. */
fun ClientPipeline.process(context: Any, response: Any, continuation: Continuation<Any?>): Any? =
    (suspend { execute(context, response) }).startCoroutineUninterceptedOrReturn(continuation)

/** Adds a decompiled suspend lambda (a Function3 of the pipeline, the subject and the continuation) as an interceptor. */
@Suppress("UNCHECKED_CAST")
fun ClientPipeline.addInterceptor(phase: PhaseName, interceptor: HttpCallSuspendLambda) =
    addInterceptor(phase, interceptor as suspend PipelineBase.(Any) -> Unit)
