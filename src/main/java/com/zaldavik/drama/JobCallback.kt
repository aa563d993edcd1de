// Reaches Room, Compose and kotlinx.serialization members that those libraries keep internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com.zaldavik.drama

import android.content.Context
import android.view.View
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.datastorage.JavaDataStorage
import com.inmobi.media.I2
import com.inmobi.media.Na
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import zalrono.sticrea.bolbonus.compitio.furnit.Pretsca
import zalrono.sticrea.bolbonus.counratin.passratio.Padbre
import zalrono.sticrea.bolbonus.demolisti.flighabl.ResenarinActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Medigri
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.IntdetouActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.RoampatioActivity
import java.util.Objects
import kotlin.coroutines.Continuation

/**
 * Single-argument function whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
class JobCallback(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Runs one of many single-argument actions, chosen by the kind fixed at construction, on the
     * captured target. Each branch casts target, and arg when it uses it, to the types that branch
     * expects, so a mismatched pair throws ClassCastException. Most branches return Unit, but
     * branches 5, 8, 9, 10, 13, 15 and 18 return a computed value. Kinds 19 and 23 have no branch
     * of their own, so they fall to the else branch along with any other unmatched value, which
     * casts target to RoomDatabase and returns the result of init.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Releases the handle and ignores arg.
            0 -> {
                (target as DisposableHandle).dispose()
                Unit
            }

            1 -> {
                // A null cause means normal completion and a non-null throwable completes
                // exceptionally, so the job ends the same way as the work that invoked this.
                val cause = arg as Throwable?
                val job = (target as JobHolder).job as CompletableJob
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                Unit
            }

            // A null cause makes cancel use its default CancellationException.
            2 -> {
                (target as Job).cancel(null)
                Unit
            }

            // Hands the ad results over to the activity, which must match the target's type.
            3 -> {
                (target as IntdetouActivity).processAdState(arg as AdResults)
                Unit
            }

            4 -> {
                // The player callback runs only when playerHolder is set, and it receives the
                // fragment's pager, muted, mode and index as they are at call time.
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (target as PremiumPlayFragment).let { f ->
                    f.playerHolder?.invoke(f.pager, f.muted, f.mode, f.index)
                }
                Unit
            }

            5 -> {
                // Returns a one-element list holding a SharedPreferencesMigration built from the
                // given context and the storage's name.
                val context = arg as Context
                (target as JavaDataStorage).let {
                    listOf(
                        SharedPreferencesMigration(context, it.name)
                    )
                }
            }

            // The job is cleared on every call, whether or not a throwable arrived, so
            // CallbackHolder.job is null afterwards.
            6 -> {
                (arg as Throwable?)?.let {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    it.message
                }
                (target as CallbackHolder).job = null
                Unit
            }

            7 -> {
                // A null target context skips starting the activity and still returns Unit.
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (target as Context?)?.let {
                    ResenarinActivity.Companion.start(it)
                }
                Unit
            }

            8 -> {
                // Wraps the property's name and the config in an EventWrapper, passes it to the
                // stored source function and returns that function's result.
                val config = arg as BaseConfig
                (target as LazyReadOnlyProperty).let {
                    val name = it.name
                    @Suppress("UNCHECKED_CAST")
                    (it.source as (EventWrapper) -> Any?).invoke(EventWrapper(name, config))
                }
            }

            9 -> {
                // Returns the group at this index, which is null when that group took no part in
                // the match.
                val groupIndex = arg as Int
                (target as MatchGroupCollection)[groupIndex]
            }

            // Yields true only when the loader's type equals the target AdType, and arg must be
            // both an AdapterHandle and a SourceLoader.
            10 -> ((arg as AdapterHandle) as SourceLoader).type == target as AdType
            11 -> {
                // When shortPlay is null, return@let skips the dialog and the branch still returns
                // Unit.
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (target as Medigri).let {
                    it.showChooseIndexDialog(it.index, it.shortPlay ?: return@let)
                }
                Unit
            }

            12 -> {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                (target as DramaSummary).id
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                Objects.toString(arg as Throwable?)
                Unit
            }

            13 -> {
                // Returns the slot-table index of the reference's anchor within the target state.
                val id = arg as MovableContentStateReference
                (target as MovableContentState).let {
                    it.slotTable.anchorIndex(id.anchor)
                }
            }

            14 -> {
                // Steps run in a fixed order: hide the loading view, show the ad container, then
                // report the PlayError to the visibility checker.
                val error = target as VideoPlayerView
                arg as PlayError
                error.hideLoading()
                error.adContainer.visibility = View.VISIBLE
                error.visibilityChecker.onPlayFailed(arg)
                Unit
            }

            15 -> Na.a(target as Na, arg as I2)
            // Resets the repository's first value to null and ignores arg.
            16 -> {
                (target as CacheRepository).first = null
                Unit
            }

            17 -> {
                // The dialog opens at currentIndex only when dramaInfo is non-null.
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (target as Padbre).let {
                    it.dramaInfo?.let { info -> it.showChooseIndexDialog(it.currentIndex, info) }
                }
                Unit
            }

            18 -> {
                // For an element named "id" whose descriptor's serialName is "kotlin.Int", this
                // returns "id: kotlin.Int".
                val index = arg as Int
                (target as SerialDescriptor).let {
                    "${it.getElementName(index)}: ${it.getElementDescriptor(index).serialName}"
                }
            }

            20 -> {
                // Unlike kinds 11 and 17, this passes currentShortPlay to the dialog without a
                // null check.
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (target as Pretsca).let {
                    it.showChooseIndexDialog(it.currentEpisodeIndex, it.currentShortPlay)
                }
                Unit
            }

            21 -> {
                (arg as LoadResult?)?.let {
                    (target as GridListFragment).let { viewModelState ->
                        when (it) {
                            is WrappedValue -> {
                                // An error result posts an ErrorEvent only when the adapter
                                // already has items, so a failure on an empty list posts no event
                                // from here.
                                val value = it
                                if (viewModelState.adapter.itemCount > 0) {
                                    viewModelState.events()
                                        .post(ErrorEvent(Throwable((value.value as ErrorInfo2?)?.message)))
                                }
                            }

                            is TaggedValue2 -> {
                                val value = it
                                @Suppress("UNCHECKED_CAST")
                                val shortPlays = value.value as List<Nothing>
                                // An empty page marks the end of load-more. A non-empty page is
                                // appended when items already exist and otherwise replaces the
                                // list through submitList. For example, 10 new items with 20
                                // already shown go to appendItems.
                                if (shortPlays.isEmpty()) {
                                    viewModelState.adapter.setLoadMoreEnd(true)
                                } else if (viewModelState.adapter.itemCount > 0) {
                                    viewModelState.adapter.appendItems(shortPlays)
                                } else {
                                    viewModelState.adapter.submitList(shortPlays)
                                }

                                // The loading event carries the negation of flagged, and
                                // onLoadFinished runs only after the adapter has been updated.
                                viewModelState.events()
                                    .post(LoadingEvent(!value.flagged))

                                viewModelState.onLoadFinished()
                            }
                        }
                    }
                }
                Unit
            }

            // Records arg as a read by the composition, and a null arg throws at the !! operator.
            22 -> {
                (target as ControlledComposition).recordReadOf(arg!!)
                Unit
            }

            // A null list is ignored, while any other list replaces the adapter's content.
            24 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as List<Nothing>?)?.let {
                    (target as GridContentFragment).adapter.submitList(it)
                }
                Unit
            }

            // Works like kind 6, but the ItemLoader2 job is the one cleared, on every call.
            25 -> {
                (arg as Throwable?)?.let {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    it.message
                }
                (target as ItemLoader2).job = null
                Unit
            }

            // Sets the activity's title bar text to the string passed as arg.
            26 -> {
                (arg as String).let {
                    (target as ResenarinActivity).binding.titleBar.setTitle(it)
                }
                Unit
            }

            // The event is tracked before navigation, so it is recorded even though navigateToMain
            // moves on to the main screen.
            27 -> {
                val eventName = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                AppRuntimeUtils.trackEvent(eventName)
                (target as RoampatioActivity).navigateToMain()
                Unit
            }

            else -> (target as RoomDatabase).init(arg as DatabaseConfiguration)
        }
    }
}
