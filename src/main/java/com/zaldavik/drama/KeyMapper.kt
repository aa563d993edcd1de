/*
 * Collects helpers that work only on their arguments: routing a tapped drama item to an activity
 * while recording a tracking event, a depth-limited reflective search through an object's fields
 * for an object with a particular field and constructor shape, and parsing a JSON event binding
 * that matchViews then matches against a live view tree. It also sizes bitmaps, hashes files and
 * checks content lengths. The only state is the pool field, created once with 14 for the life of
 * the singleton. findLeakedReference relies on isSkippable to prune what it enters, and matchViews
 * relies on visibleChildren for which children it descends into and how they are indexed, so a
 * change to either helper changes what the walks reach.
 */
package com.zaldavik.drama

import android.content.Context
import android.graphics.Bitmap
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.facebook.internal.z2z22
import com.ironsource.adqualitysdk.sdk.StringFog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

object KeyMapper {
    val pool = BufferPool2(14)

    /**
     * Stores specs under key as a list that wraps the array, so later writes to specs show through
     * the map entry. A key already present keeps its original position in the LinkedHashMap. The
     * method then returns StringFog.decrypt(s1, s2); the two steps are independent.
     */
    fun putAndDecrypt(specs: Array<AbstractAdRequestSpec>, map: LinkedHashMap<String, List<AbstractAdRequestSpec>>, key: String, s1: String, s2: String): String {
        map.put(key, specs.asList())
        return StringFog.decrypt(s1, s2)
    }

    /**
     * Returns true only when it launches an activity. Cases are checked in order: startTime 2
     * opens DamphauActivity whatever the level; otherwise level 1 opens DepstuffActivity for the
     * drama's sourceId; otherwise startTime 0 calls handler with 0 and then makes the same launch.
     * For example, startTime 1 with level 3 matches none and returns false.
     */
    fun handleAction(activity: DamphauActivity, pair: ItemPair, handler: ActivityActionHandler): Boolean {
        val settings = pair.second
        val startTime = settings.startTime
        // Because startTime is tested before level, an item with startTime 2 and level 1 goes to
        // DamphauActivity, not DepstuffActivity.
        if (startTime == 2) {
            val logger = Logger2.logger
            val bs = byteArrayOf()
            val key1 = ByteKeys.key
            val pairs = arrayOfNulls<Pair<String, String>>(1)
            val key2 = ByteKeys.key
            logger.setThreadLocalForAll(StringDecoder.xorDecode(bs, key2))
            StringDecoder.xorDecode(byteArrayOf(), key2)
            val tracker = StartupTracker
            val s1 = StringDecoder.xorDecode(byteArrayOf(), key2)
            // The single tracked pair carries SearchController.currentQuery as it stands when the
            // action is handled.
            pairs[0] = StringDecoder.xorDecode(byteArrayOf(), key2) to SearchController.currentQuery
            tracker.trackEvent(s1, *pairs)
            // Tracking happens before the launch, so the event is already recorded even if
            // starting the activity throws.
            DamphauActivity.start(activity)
            return true
        }
        val level = settings.level
        val summary = settings.summary
        val drama = pair.first
        if (level == 1) {
            val bs = byteArrayOf()
            val key1 = ByteKeys.key
            val pairs = arrayOfNulls<Pair<String, String>>(2)
            val key2 = ByteKeys.key
            StringDecoder.xorDecode(bs, key2)
            StringDecoder.xorDecode(byteArrayOf(), key2)
            val tracker = StartupTracker
            val s2 = StringDecoder.xorDecode(byteArrayOf(), key2)
            pairs[0] = StringDecoder.xorDecode(byteArrayOf(), key2) to StringDecoder.xorDecode(byteArrayOf(), key2)
            // The second pair carries the item's summary; trackEvent receives both pairs through
            // the spread operator in array order.
            pairs[1] = StringDecoder.xorDecode(byteArrayOf(), key2) to summary
            tracker.trackEvent(s2, *pairs)
            DepstuffActivity.launch(activity, drama.sourceId)
            return true
        } else {
            if (startTime == 0) {
                val bs = byteArrayOf()
                val key1 = ByteKeys.key
                val pairs = arrayOfNulls<Pair<String, String>>(2)
                val key2 = ByteKeys.key
                StringDecoder.xorDecode(bs, key2)
                StringDecoder.xorDecode(byteArrayOf(), key2)
                val sourceId = drama.sourceId
                // This is the only branch that calls the handler, and it does so before tracking
                // and launching.
                handler.invoke(0)
                val tracker = StartupTracker
                val s2 = StringDecoder.xorDecode(byteArrayOf(), key2)
                pairs[0] = StringDecoder.xorDecode(byteArrayOf(), key2) to StringDecoder.xorDecode(byteArrayOf(), key2)
                pairs[1] = StringDecoder.xorDecode(byteArrayOf(), key2) to summary
                tracker.trackEvent(s2, *pairs)
                DepstuffActivity.launch(activity, drama.sourceId)
                return true
            }
        }
        // Reached when startTime is neither 2 nor 0 and level is not 1; nothing is tracked or
        // launched.
        val bs = byteArrayOf()
        val key1 = ByteKeys.key
        val key2 = ByteKeys.key
        StringDecoder.xorDecode(bs, key2)
        StringDecoder.xorDecode(byteArrayOf(), key2)
        return false
    }

    // Walks an object graph via reflection (up to depth 10) looking for an object whose shape matches the target.
    fun findLeakedReference(o: Any?, i: Int, set: HashSet<Int>): Any? {
        // Stops at null or at depth 10. The identity-hash set is shared by the whole recursion, so
        // cycles and objects reached twice are walked once. It must be a fresh set for each
        // search, because entries left from an earlier call hide those objects. Distinct objects
        // whose identity hashes collide count as one.
        if (o == null || i >= 10) return null
        val identityHashCode = System.identityHashCode(o)
        if (set.contains(identityHashCode)) return null
        set.add(identityHashCode)
        val c = o.javaClass
        val name = c.name
        val bs = byteArrayOf()
        val key = ByteKeys2.key
        // Classes whose name contains either decoded marker skip both shape tests; the hierarchy
        // loop below also stops at such a name.
        if (!name.contains(StringDecoder.xorDecode(bs, key)) && !c.name.contains(StringDecoder.xorDecode(byteArrayOf(), key))) {
            val declaredFields = c.declaredFields
            val declaredConstructors = c.declaredConstructors
            declaredConstructors.forEach { constructor ->
                val parameterTypes = constructor.parameterTypes
                // First fingerprint: a one-argument constructor whose parameter type name equals
                // the decoded name, in a class declaring more than 20 fields. For example, 21
                // fields qualifies and 20 does not.
                if (parameterTypes.size == 1) {
                    val constructorParamName = parameterTypes[0].name
                    if (constructorParamName == StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)) {
                        // This return inside forEach is non-local, so it leaves
                        // findLeakedReference with o directly.
                        if (declaredFields.size > 20) return o
                    }
                }
            }

            // Second fingerprint: at least 45 declared fields, with more than 10 of the decoded
            // type, more than 2 List types and more than 2 booleans, primitive or boxed. The
            // else-if chain puts each field in the first bucket it fits. Counts of 11, 3 and 3
            // match; 10, 3 and 3 do not.
            if (declaredFields.size >= 45) {
                var i1 = 0
                var i2 = 0
                var i3 = 0
                declaredFields.forEach { field ->
                    val type = field.type
                    val fieldTypeName = type.name
                    if (fieldTypeName == StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)) {
                        i1++
                    } else if (List::class.java.isAssignableFrom(type)) {
                        i2++
                    } else if (type == Boolean::class.javaPrimitiveType || type == Boolean::class.java) {
                        i3++
                    }
                }
                if (i1 > 10 && i2 > 2 && i3 > 2) return o
            }
        }

        // Pruning happens after the shape tests, so a skippable object is still tested but its
        // fields are never walked.
        if (isSkippable(o)) return null

        var c1: Class<*>? = o.javaClass
        // Only the first four depth levels look for a binder field.
        if (i < 4) {
            val f1 = o.javaClass.declaredFields
            var f3: Any? = null
            var index = 0
            val vecsize = f1.size
            // f3 ends non-null only by breaking on the first field whose value is an IBinder or
            // IInterface; running off the end resets it to null. Fields that throw on access are
            // passed over.
            while (true) {
                if (index >= vecsize) {
                    f3 = null
                    break
                }
                val f2 = f1[index]
                try {
                    f2.isAccessible = true
                    f3 = f2.get(o)
                    if (f3 != null) {
                        if (f3 is IBinder || f3 is IInterface) break
                        val fieldName = f2.name
                        if (fieldName.contains(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key))) {
                            isSkippable(f3)
                        }
                    }
                } catch (ignore: Exception) {
                }
                index++
            }
            if (f3 != null && f3 !== o) {
                // The binder is followed at the same depth i, not i + 1, so this hop costs no
                // depth budget; the identity set still stops it from being entered twice.
                val found = findLeakedReference(f3, i, set)
                if (found != null) return found
            }
        }
        // Walks o's class and then each superclass, recursing into every non-static field value at
        // depth i + 1. Meeting a class whose name contains a decoded marker returns null at once,
        // so that class's fields and its superclasses' fields are not read.
        while (c1 != null) {
            val checkName = c1.name
            val bytesBs = byteArrayOf()
            val bytesKey = ByteKeys2.key
            val match1 = checkName.contains(StringDecoder.xorDecode(bytesBs, bytesKey))
            val match2 = c1.name.contains(StringDecoder.xorDecode(byteArrayOf(), bytesKey))
            if (match1 || match2) return null

            c1.declaredFields.forEach { field ->
                try {
                    field.isAccessible = true
                    if (!Modifier.isStatic(field.modifiers)) {
                        val value = field.get(o)
                        if (value != null) {
                            val found = findLeakedReference(value, i + 1, set)
                            if (found != null) return found
                        }
                    }
                } catch (t: Throwable) {
                }
            }
            c1 = c1.superclass
        }
        return null
    }

    /**
     * Builds a ChainInfo from only event_name, the path entries, parameters and activity_name.
     * method and event_type are validated and dropped, and app_version, path_type and component_id
     * are read and dropped. For example, method "manual" upper-cases to MANUAL and passes, while
     * "auto" throws IllegalArgumentException.
     */
    fun parseBinding(obj: JSONObject): ChainInfo {
        val eventName = obj.getString("event_name")
        val methodStr = obj.getString("method")
        val localeEng = Locale.ENGLISH
        val method = methodStr.uppercase(localeEng)
        if (method != "MANUAL" && method != "INFERENCE") {
            throw IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.$method")
        }
        val eventTypeStr = obj.getString("event_type")
        val actionType = eventTypeStr.uppercase(localeEng)
        if (actionType != "CLICK" && actionType != "SELECTED" && actionType != "TEXT_CHANGED") {
            throw IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.$actionType")
        }
        // getString throws when app_version is absent, so the key is required even though its
        // value is unused.
        obj.getString("app_version")

        val pArray = obj.getJSONArray("path")
        val pathLength = pArray.length()
        val path = ArrayList<ElementDescriptor>()
        for (i in 0 until pathLength) {
            val p = pArray.getJSONObject(i)
            val elementPath = ElementDescriptor(p)
            path.add(elementPath)
        }
        obj.optString("path_type", "absolute")

        // parameters is optional; a missing or non-array value leaves the list empty.
        val pRArray = obj.optJSONArray("parameters")
        val parameters = ArrayList<NamedPathSpec>()
        if (pRArray != null) {
            val pRLength = pRArray.length()
            for (j in 0 until pRLength) {
                val pR = pRArray.getJSONObject(j)
                val pathSpec = NamedPathSpec(pR)
                parameters.add(pathSpec)
            }
        }
        obj.optString("component_id")
        // optString gives an empty string when activity_name is absent.
        val activityName = obj.optString("activity_name")
        return ChainInfo(eventName, path, parameters, activityName)
    }

    /**
     * Counts entries in engine.active whose second value is ErrorCode.FAILED.
     */
    fun countErrors(engine: PageCacheStore): Int {
        val bs = byteArrayOf()
        val key = ByteKeys.key
        val match = StringDecoder.xorDecode(bs, key)

        var count = 0
        // takeIf yields null for an empty map, so the loop is skipped and 0 is returned.
        val cacheSource = engine.active.takeIf { enclosureCache -> enclosureCache.isNotEmpty() }
        if (cacheSource != null) {
            for ((_, items) in cacheSource) {
                val status = items.second
                if (status == ErrorCode.FAILED) count++
            }
        }
        return count
    }

    /**
     * Picks the fragment by the drama's sourceType: the first decoded match goes to
     * AppContext.create, the second to AdWebBridge.newFragment, and any other value to
     * SdkBootstrap.createArgsFragment. Each receives the episode count.
     */
    fun createFragment(z: ResultPair): BaseBindingFragment<*> {
        val matchBs = byteArrayOf()
        val matchKey = ByteKeys.key
        val key = ByteKeys.key
        val match = StringDecoder.xorDecode(matchBs, key)
        StringDecoder.xorDecode(byteArrayOf(), key)

        val drama = z.first.value
        val sourceType = drama.sourceType
        val matched = sourceType == StringDecoder.xorDecode(byteArrayOf(), key)
        if (matched) return AppContext.create(0, drama.countEpisodes(), drama)

        val matched1 = sourceType == StringDecoder.xorDecode(byteArrayOf(), key)
        if (matched1) return AdWebBridge.newFragment(0, drama.countEpisodes(), drama)

        val i = drama.countEpisodes()
        // A null second gives an empty key and value rather than passing null on.
        val keyParam = z.second?.key ?: ""
        val value = z.second?.value ?: ""
        return SdkBootstrap.createArgsFragment(drama, i, keyParam, value)
    }

    /**
     * Returns whatever engine.results holds under key, or null; the decoded strings play no part
     * in the lookup.
     */
    fun findResult(engine: PageCacheStore, key: String): ResultPair? {
        val match1 = byteArrayOf()
        val match2 = byteArrayOf()
        val decodeKey = ByteKeys.key
        val match1Str = StringDecoder.xorDecode(match1, decodeKey)
        val match2Str = StringDecoder.xorDecode(match2, decodeKey)
        return engine.results[key]
    }

    /** [bitmapByteSize] under the name the image caches call it by. */
    @JvmStatic
    fun sizeOf(bitmap: Bitmap): Int = bitmapByteSize(bitmap)

    /**
     * Returns allocationByteCount, or width × height × bytes per pixel when that call throws. For
     * example, a 100×50 RGB_565 bitmap gives 5,000 × 2 = 10,000 bytes. Configs not listed, such as
     * ARGB_8888 or a null config, use 4.
     */
    fun bitmapByteSize(bitmap: Bitmap): Int {
        // A recycled bitmap throws IllegalStateException instead of returning a size.
        if (bitmap.isRecycled) {
            val s = "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width}${bitmap.height}] + ${bitmap.config}"
            throw IllegalStateException(s.toString())
        }
        try {
            return bitmap.allocationByteCount
        } catch (e: Exception) {
        }
        val bitmapSize = bitmap.height * bitmap.width
        val config = bitmap.config
        return bitmapSize * when (config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565,
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }

    // Walks the view tree along the given path, collecting views that match each path element.
    fun matchViews(view: View?, list: List<ElementDescriptor>, i: Int, i1: Int, s: String): ArrayList<WeakViewHolder> {
        // Key is the parent's key plus "." plus this view's index among visible siblings, for
        // example "root.0.2". i is the position in list being matched and i1 is that sibling
        // index.
        val s1 = "$s.$i1"
        val pairs = ArrayList<WeakViewHolder>()
        if (view == null) return pairs
        val vecSize = list.size
        // Past the end of the path, the view is accepted with no checks.
        if (i >= vecSize) {
            pairs.add(WeakViewHolder(view, s1))
        } else {
            val pathSpec = list[i]
            // ".." tries every visible child of the parent, this view included, at the next path
            // position. It then returns without descending into this view's own children.
            if (pathSpec.className == "..") {
                val parent = view.parent
                if (parent is ViewGroup) {
                    val children = visibleChildren(parent)
                    val size = children.size
                    var index = 0
                    if (size > 0) {
                        while (index < size) {
                            val matches = matchViews(children[index], list, i + 1, index, s1)
                            pairs.addAll(matches)
                            index++
                        }
                    }
                }
                return pairs
            }
            val vecClassName = pathSpec.className
            // "." accepts the current view unchecked and stops, going neither further down the
            // path nor into its children.
            if (vecClassName == ".") {
                pairs.add(WeakViewHolder(view, s1))
                return pairs
            }

            val index = pathSpec.index
            // An index of -1 is a wildcard; any other value requires exactly that position among
            // visible siblings.
            if (index != -1 && i1 != index) return pairs

            val canonicalName = view.javaClass.canonicalName
            val matchedClass = canonicalName == vecClassName
            // If the canonical names differ, a path class name containing "android." can still
            // match when the view's simple name equals HashUtil2.pick(1, array). A null canonical
            // name never equals the path name.
            if (!matchedClass) {
                val matchedClass1 = Regex(".*android\\..*").matches(vecClassName)
                if (!matchedClass1) return pairs
                val array = vecClassName.split(".")
                if (array.isEmpty()) return pairs
                val item = HashUtil2.pick(1, array)
                val simpleName = view.javaClass.simpleName
                if (simpleName != item) return pairs
            }
            // Bits select checks: 1 id, 2 text, 8 content description, 16 hint, 4 tag. Each text
            // check passes if the stored value equals either the raw value or
            // z2z22.z2Zz5(z2z22.z2z2z(raw)).
            val matchedBitmask = pathSpec.matchBitmask
            if ((matchedBitmask and 1) > 0) {
                val vecId = pathSpec.value
                val id = view.id
                if (vecId != id) return pairs
            }
            if ((matchedBitmask and 2) > 0) {
                val text = ListenerAccessor.textOf(view)
                val textHash = z2z22.z2Zz5(z2z22.z2z2z(text))
                if (pathSpec.text != text && pathSpec.text != textHash) return pairs
            }
            if ((matchedBitmask and 8) > 0) {
                val hint = view.contentDescription?.toString() ?: ""
                val hintHash = z2z22.z2Zz5(z2z22.z2z2z(hint))
                if (pathSpec.description != hint && pathSpec.description != hintHash) return pairs
            }
            if ((matchedBitmask and 16) > 0) {
                val viewHint = ListenerAccessor.hintOf(view)
                val viewHintHash = z2z22.z2Zz5(z2z22.z2z2z(viewHint))
                if (pathSpec.hint != viewHint && pathSpec.hint != viewHintHash) return pairs
            }
            if ((matchedBitmask and 4) > 0) {
                val tag = view.tag?.toString() ?: ""
                val tagHash = z2z22.z2Zz5(z2z22.z2z2z(tag))
                if (pathSpec.tag != tag && pathSpec.tag != tagHash) return pairs
            }
            // Only a view matching the last element is added here; earlier matches add nothing but
            // still have their children searched.
            if (i == list.size - 1) pairs.add(WeakViewHolder(view, s1))
        }
        val result = pairs
        // Children are searched at i + 1 even after the last element matched. i is then past the
        // end, so every visible descendant is added as well.
        if (view !is ViewGroup) return result
        val children = visibleChildren(view)
        val size = children.size
        var index = 0
        if (size > 0) {
            while (index < size) {
                val matches = matchViews(children[index], list, i + 1, index, s1)
                result.addAll(matches)
                index++
            }
        }
        return result
    }

    /**
     * Throws when a known, non-negative expected length l differs from the received l1, except for
     * HEAD requests, which carry no body. Null or negative l skips the check. For example, l 100
     * with l1 98 throws for GET but passes for HEAD.
     */
    fun checkContentLength(l: Long?, l1: Long, vp: HttpMethod) {
        if (l != null && l >= 0) {
            val method = HttpMethod.GET
            if (vp != HttpMethod.HEAD) {
                if (l != l1) {
                    val errMsg = "Content-Length mismatch: expected $l bytes, but received $l1 bytes"
                    throw IllegalStateException(errMsg.toString())
                }
            }
        }
    }

    /**
     * Always throws IllegalArgumentException naming s, with a message pointing to
     * androidx.compose.foundation.Image.
     */
    fun unsupportedType(s: String) {
        val str = s + ", use androidx.compose.foundation.Image."
        val concat = "If you wish to display this " + str
        val errMsg = "Unsupported type: " + s + ". " + concat
        throw IllegalArgumentException(errMsg)
    }

    /**
     * Keeps only children whose visibility is exactly VISIBLE, in child order. INVISIBLE and GONE
     * are both dropped, so matchViews indices count visible siblings only.
     */
    fun visibleChildren(group: ViewGroup): ArrayList<View> {
        val list = ArrayList<View>()
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val view = group.getChildAt(i)
            if (view.visibility == View.VISIBLE) {
                list.add(view)
            }
        }
        return list
    }

    /**
     * Streams the file through MessageDigest in 1024-byte reads and returns the digest as
     * lowercase hex, two characters per byte. A non-file path, an empty digest or any exception
     * returns an empty string.
     */
    fun hashFile(file: File): String {
        if (file.isFile) {
            val bArray = ByteArray(1024)
            try {
                val digest = MessageDigest.getInstance("")
                val bufferedInputStream = BufferedInputStream(FileInputStream(file))
                while (true) {
                    val length = bufferedInputStream.read(bArray, 0, 1024)
                    if (length == -1) break
                    digest.update(bArray, 0, length)
                }
                if (!TextUtils.isEmpty(null)) {
                    throw NullPointerException()
                }
                bufferedInputStream.close()
                val bArray1 = digest.digest()
                if (bArray1.isNotEmpty()) {
                    val cArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
                    var index = 0
                    val cArray2 = CharArray(bArray1.size * 2)
                    for (b in bArray1) {
                        // Masking turns a signed byte into 0–255 before splitting nibbles. For
                        // example, -1 becomes 255, which gives "ff", and 60 gives 3 and 12, which
                        // gives "3c".
                        val i = b.toInt() and 0xFF
                        var i2 = index + 1
                        cArray2[index] = cArray[i ushr 4]
                        index = i2 + 1
                        cArray2[i2] = cArray[i and 15]
                    }
                    return String(cArray2)
                }
            } catch (e: Exception) {
            }
        }
        return ""
    }

    /**
     * Returns true for values the reflective walk should not enter. These are null, numbers,
     * booleans, strings, chars, every View, Context and Looper, Parcelable.Creator, collections,
     * maps, weak references, AtomicBoolean and AtomicInteger. Any other class is skippable only
     * when its name contains one of the four decoded markers.
     */
    fun isSkippable(c: Any?): Boolean {
        if (c == null || c is Number) return true
        if (c is Boolean || c is String || c is Char) return true
        if (c !is View && c !is ViewGroup && c !is Context && c !is Looper) {
            if (c is Parcelable.Creator<*>) return true
            if (c is MutableCollection<*> || c is MutableMap<*, *> || c is WeakReference<*> || c is AtomicBoolean) return true
            if (c is AtomicInteger) return true
            val name = c.javaClass.name
            val bs = byteArrayOf()
            val key = ByteKeys2.key
            val contains = name.contains(StringDecoder.xorDecode(bs, key))
            val contains1 = name.contains(StringDecoder.xorDecode(byteArrayOf(), key))
            val contains2 = name.contains(StringDecoder.xorDecode(byteArrayOf(), key))
            val contains3 = name.contains(StringDecoder.xorDecode(byteArrayOf(), key))
            return contains || contains1 || contains2 || contains3
        }
        return true
    }
}
