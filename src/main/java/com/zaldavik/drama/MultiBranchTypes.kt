package com.zaldavik.drama

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

// The types MultiBranchFunction's kinds 3, 4 (an ad SDK's event handed on as the ad's state, the impression followed by
// its paid value, as ActionHandler2 kind 21 does) and 6 (a feed page's fragment) name that no other file declares.

/** The ad's states ([ActivityAdState]) as kinds 3 and 4 name them. */
typealias AdState = ActivityAdState

object AdEventMapper {
    /** The ad state of [event]: the state of its type's name (a request has none). */
    @JvmStatic
    fun toState(event: AdEvent): AdState? = ActivityAdState.entries.firstOrNull { it.name == event.type.name }
}

/** The value an ad's impression paid, per mille ([durationMillis]). */
interface AdClock {
    val durationMillis: Long
}

/** An ad told of its SDK's events (kind 3): [applyEvent] hands a state on; [elapsedSeconds] is the paid revenue. */
interface AdStateHolder {
    var elapsedSeconds: Double
    val clock: AdClock

    fun applyEvent(state: AdState?, callback: kotlin.jvm.functions.Function1<Any?, Unit>)
}

/** An ad told of its SDK's events (kind 4): [updateState] hands a state on; [elapsedSeconds] is the paid revenue. */
interface AdLifecycleHolder {
    var elapsedSeconds: Double
    val clock: AdClock

    fun updateState(state: AdState?, callback: kotlin.jvm.functions.Function1<Any?, Unit>)
}

/** The entry of a feed page: its [item] (an id). */
class FeedPageEntry(@JvmField val item: String?)

/** A page of the feed pager (kind 6). */
class FeedPage(@JvmField val entry: FeedPageEntry)

/** A feed page of videos; [onAction] is what it runs on its item. */
class VideoFeedFragment : Fragment() {
    @JvmField
    var onAction: Any? = null
}

/** A feed page of an episode; [onAction] is what it runs on its item. */
class EpisodeFragment : Fragment() {
    @JvmField
    var onAction: Any? = null
}

object FeedFragmentFactory {
    /** The fragment of [page]: a page of videos. */
    @JvmStatic
    fun create(page: FeedPage): Fragment = VideoFeedFragment()
}

/** What a feed page runs on its item (kind 24 with the context and the item): no file tells of more. */
class MultiBranchAction(private val kind: Int, private val context: Context, private val item: String?) : () -> Unit {
    override fun invoke() {
    }
}

/** The page settings a feed page's fragment is given ([kind]). */
class PageConfig(@JvmField val kind: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageConfig> {
            override fun createFromParcel(source: Parcel): PageConfig = PageConfig(source.readInt())

            override fun newArray(size: Int): Array<PageConfig?> = arrayOfNulls(size)
        }
    }
}

/** Before a page's fragment is made the adapter's state is reset: nothing it keeps is named. */
fun ShortPlayAdapter.resetState() {
}

/** The context a page's action runs in: the app's. */
val ShortPlayAdapter.context: Context
    get() = AppContextProvider.getConfig()
