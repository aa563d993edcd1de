package com.zaldavik.drama

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import java.lang.reflect.Field

/**
 * A step of the ad-quality monitor's reflective search (InterstitialAdAdapter.search, WebViewUtils): a [field] of
 * [owner], or (no field) an element of a collection or map, which [owner] then holds; [parent] is the step before.
 */
open class FieldMatch(@JvmField val field: Field?, @JvmField val owner: Any?, @JvmField val parent: FieldMatch?) : MarkerInterface3 {
    /** The field's value in [owner]; for an element, the element. */
    fun getValue(): Any? = if (field != null) field.get(owner) else owner
}

/** A [FieldMatch] built by the search. */
class PathNode : FieldMatch {
    constructor(field: Field, owner: Any?, parent: PathNode?) : super(field, owner, parent)
    constructor(container: Collection<*>, element: Any?, parent: PathNode?) : super(null, element, parent)
    constructor(container: Map<*, *>, element: Any?, parent: PathNode?) : super(null, element, parent)
}

/** One search's state: its rules ([matcherHolder]), the objects seen, the matches, and the field path so far. */
class SearchContext(@JvmField val matcherHolder: Any?) {
    @JvmField val visited = HashSet<Any?>()
    @JvmField val matched = HashSet<Any?>()
    @JvmField val results = HashSet<Any?>()
    @JvmField var collectAll = false
    @JvmField val pathBuffer = NestedListBuffer()
}

/** Whether a search step is the one looked for. */
interface MatchPredicate {
    fun match(node: MarkerInterface3): Boolean
}

/** The rule a web-view search is run with (WebViewUtils). */
interface SearchRule : MatchPredicate

/** Whether a class (or a superclass) is one of the named ones. */
object ClassMatcher {
    @JvmField val tag: String = ""

    @JvmStatic
    fun matchesAny(type: Class<*>, names: List<*>?): Boolean {
        var c: Class<*>? = type
        while (c != null) {
            if (names != null && names.any { it == c!!.name }) return true
            c = c.superclass
        }
        return false
    }
}

/** The fields of a class (and its superclasses, [depth] classes up; -1: all) named in [names], made accessible. */
object FieldCollector {
    @JvmStatic
    fun collectFields(type: Class<*>, withSuperclasses: Boolean, depth: Int, names: List<*>?): Array<Field> {
        val out = ArrayList<Field>()
        var c: Class<*>? = type
        var level = 0
        while (c != null && (depth < 0 || level <= depth)) {
            for (f in c.declaredFields) {
                if (names == null || names.contains(f.name)) {
                    f.isAccessible = true
                    out.add(f)
                }
            }
            if (!withSuperclasses) break
            c = c.superclass
            level++
        }
        return out.toTypedArray()
    }
}

/** A web-view client handing each call on to [wrapped]; the web-view search's test client (WebViewUtils). */
class ProxyWebViewClient(@JvmField val handler: Any?, @JvmField val wrapped: WebViewClient) : WebViewClient(), BridgeHandler2 {
    /** It answers no script call. */
    override fun invoke(context: BridgeContext?, method: String?, args: ArrayList<*>?, executionContext: ExecutionContext?, responder: BridgeResponder?): Any? = null
}

/** A chrome client wrapping [wrapped]; the web-view search's test client (WebViewUtils). */
class ProxyWebChromeClient(@JvmField val wrapped: WebChromeClient) : WebChromeClient(), BridgeHandler2 {
    /** It answers no script call. */
    override fun invoke(context: BridgeContext?, method: String?, args: ArrayList<*>?, executionContext: ExecutionContext?, responder: BridgeResponder?): Any? = null
}

/** A chrome client that changes nothing. */
class BlankWebChromeClient : WebChromeClient()

/** The process's settings holder for the web-view search. */
class ConfigManager {
    @JvmField val configHolder = FragmentManagerWrapper(0, null, org.json.JSONObject())

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
