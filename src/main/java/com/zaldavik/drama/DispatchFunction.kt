// Kind 5 reaches Compose runtime's internal StateObjectImpl and ReaderKind.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.animation.AnimatorSet
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import com.bytedance.sdk.shortplay.api.PSSDK
import java.lang.ref.WeakReference
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.json.JSONObject
import zalrono.sticrea.bolbonus.compitio.furnit.Vaclusio
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity

// One shared Function1; [selector] picks which body runs on [captured].
class DispatchFunction(
    val captured: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Runs the body chosen by selector on captured and arg and returns its value; each branch
     * casts captured and arg to the types that body needs, so a mismatched pair throws
     * ClassCastException at call time.
     */
    override fun invoke(arg: Any?): Any? {
        // Selectors 0 to 28 have their own branches except 15; selector 15, negative values and
        // values above 28 all fall to the else branch.
        return when (selector) {
            // Ignores arg and returns whatever the captured no-argument function returns.
            0 -> (captured as Function0<*>).invoke()

            1 -> com.inmobi.media.S5.a(
                captured as com.inmobi.media.S5,
                arg as JSONObject?,
            )

            // Returns true when arg is absent from the captured array, so a filter using it keeps
            // only elements not in it; selector 3 does the same for a List.
            2 -> !(captured as Array<Any?>).contains(arg)

            3 -> !(captured as List<*>).contains(arg)

            // Ignores arg and returns the captured serializer itself.
            4 -> captured as KSerializer<*>

            // Records arg as read with ReaderKind(4) only when it is a StateObjectImpl, but adds
            // it to the captured set in every case.
            5 -> {
                (arg as? StateObjectImpl)?.recordReadIn(ReaderKind(4))
                (captured as MutableScatterSet<Any?>).add(arg)
                Unit
            }

            6 -> {
                // A null result leaves the fragment untouched.
                val result = arg as LoadResult?
                if (result != null) {
                    val fragment = captured as LinearListFragment
                    when (result) {
                        is TaggedValue2 -> {
                            // A null payload returns before any LoadingEvent is dispatched.
                            val loadResult = result.value as PSSDK.FeedListLoadResult? ?: return Unit
                            val dataList = loadResult.dataList
                            if (dataList.isNotEmpty()) {
                                // An adapter that already holds items gets the new page appended;
                                // an empty one has its list replaced by submitList.
                                if (fragment.itemsAdapter.itemCount > 0) {
                                    fragment.itemsAdapter.appendAll(dataList)
                                } else {
                                    fragment.itemsAdapter.submitList(dataList)
                                }
                            } else {
                                fragment.itemsAdapter.setShowEmptyState(true)
                            }
                            // The flag is the inverse of hasMore: a last page with hasMore false
                            // dispatches LoadingEvent(true).
                            fragment.adapterController.dispatch(LoadingEvent(!loadResult.hasMore))
                        }

                        is WrappedValue -> if (fragment.itemsAdapter.itemCount > 0) {
                            // Errors are dispatched only when items are already shown; on an empty
                            // adapter a failed load produces no event.
                            fragment.adapterController.dispatch(ErrorEvent(Throwable((result.value as ErrorInfo2?)?.message)))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }

            7 -> {
                // arg must be a non-null Boolean or this cast throws; the decoded name is passed
                // to trackEvent before the captured supplier is invoked.
                val event = if (arg as Boolean) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                }
                StartupTracker.trackEvent(event)
                (captured as SystemInfoSupplier).invoke()
                Unit
            }

            8 -> {
                // arg is ignored; the task is identified only by the name of the captured
                // TaskSpec.
                CacheManager.launchTask(NamedValue((captured as TaskSpec).name))
                Unit
            }

            9 -> {
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val fragment = captured as DramaPlayFragment
                // Playback starts only once dramaInfo is set, and the safe call skips it while
                // playerController is null.
                if (fragment.dramaInfo != null) {
                    fragment.playerController?.invoke(
                        fragment.dramaData,
                        fragment.autoPlay,
                        fragment.layoutMode,
                        fragment.currentPosition,
                    )
                }
                Unit
            }

            10 -> {
                val result = arg as LoadResult?
                if (result != null) {
                    val fragment = captured as ListScreenFragment
                    // Only a TaggedValue2 replaces the list, yet the LoadingEvent below is
                    // dispatched for every non-null result.
                    if (result is TaggedValue2) {
                        fragment.adapter.submitList(result.value as List<Nothing>?)
                        fragment.onListSubmitted()
                    }
                    // The flag is true when ListUnwrapper.hasContent reports no content for this
                    // result.
                    fragment.adapterController.dispatch(LoadingEvent(!ListUnwrapper.hasContent(result)))
                }
                Unit
            }

            11 -> {
                val result = arg as AdResults
                // The scheduler is held weakly, so once it has been collected this branch does
                // nothing.
                val activity = (captured as WeakReference<PreloadScheduler>).get()
                if (activity != null) {
                    val task = activity.runningTask
                    val key = ConstantKeys.key
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    result.toString()
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    task?.getAdType().toString()
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    task?.isLoaded()
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    task?.getUnitId().toString()
                    // Ordinal 2 releases the scheduler and finishes playback; ordinals 1 and 7
                    // finish it only when no navigation has happened; any other ordinal changes
                    // nothing.
                    when (result.ordinal) {
                        2 -> {
                            activity.release()
                            PreloadScheduler.finishPlayback(activity)
                        }

                        1, 7 -> if (!activity.hasNavigated()) {
                            PreloadScheduler.finishPlayback(activity)
                        }
                    }
                }
                Unit
            }

            12 -> {
                // arg must be a non-null String; values are appended to the captured list in call
                // order.
                val sink = captured as ArrayList<String>
                sink += arg as String
            }

            13 -> {
                arg as String
                val key = ByteKeys.key
                StringDecoder.xorDecode(byteArrayOf(), key)
                // Only the body or image style values restyle the title; any other string leaves
                // the activity unchanged.
                if (arg == ItemStyles.bodyStyle.value || arg == ItemStyles.imageStyle.value) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    val activity = captured as ThorionaActivity
                    val titleText = (activity.binding as PreviewBinding).titleText
                    titleText.setBackgroundResource(R.drawable.strifir)
                    titleText.setTextColor(activity.getColor(R.color.detfou))
                    val running = activity.animatorSet
                    // A new pulse starts only when none is stored or the stored one is not
                    // started, and the new set is kept so repeated calls do not stack animations.
                    if (running == null || !running.isStarted) {
                        StringDecoder.xorDecode(byteArrayOf(), key)
                        val scaleX = activity.createPulseAnimator(View.SCALE_X)
                        StringDecoder.xorDecode(byteArrayOf(), key)
                        val scaleY = activity.createPulseAnimator(View.SCALE_Y)
                        val set = AnimatorSet()
                        set.playTogether(scaleX, scaleY)
                        set.start()
                        activity.animatorSet = set
                    }
                }
                Unit
            }

            14 -> {
                arg as String
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val config = captured as NativeAdConfig2
                arg == config.idText
                Unit
            }

            // Returns the projection's string form; captured is not read.
            16 -> (arg as KTypeProjection).toString()

            17 -> {
                // arg is ignored; this only invokes the showHdDialog function held by the captured
                // Vaclusio.
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (captured as Vaclusio).showHdDialog.invoke()
                Unit
            }

            18 -> {
                // activeJob is reset to null whether arg carries an error or is null.
                val error = arg as Throwable?
                if (error != null) {
                    val key = ByteKeys.key
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    error.message
                }
                (captured as TaskRunner).activeJob = null
                Unit
            }

            19 -> {
                val seconds = arg as Int
                val details = captured as DetailPageListener
                // Nothing happens when the owner reference yields no fragment or the fragment has
                // no detailFragment; seconds must be a non-null Int.
                val fragment = details.ownerRef.get() as ShortPlayFragment2?
                fragment?.detailFragment?.setCurrentPlayTimeSeconds(seconds)
                Unit
            }

            // Selectors 20 to 28 and else hand captured and arg to the static a of a related
            // class; where the cast is nullable, a null arg is passed through.
            20 -> com.inmobi.media.X5.a(
                captured as com.inmobi.media.X5,
                arg as JSONObject?,
            )

            21 -> com.inmobi.media.Z.a(
                captured as com.inmobi.media.Z,
                arg as com.inmobi.media.W?,
            )

            22 -> com.inmobi.media.a2.a(
                captured as com.inmobi.media.a2<*, *>,
                arg as com.inmobi.media.c6?,
            )

            23 -> {
                // Short here and Boolean at selector 24 are non-null casts, so a null arg throws.
                arg as Short
                com.inmobi.media.ee.a(captured as com.inmobi.media.ve, arg)
            }

            24 -> {
                arg as Boolean
                com.inmobi.media.gi.a(captured as com.inmobi.media.gi<*>, arg)
            }

            25 -> com.inmobi.media.hf.a(
                captured as com.inmobi.media.hf,
                arg as Throwable?,
            )

            // The captured value is cast to kb, but the call goes to jb.a.
            26 -> com.inmobi.media.jb.a(
                captured as com.inmobi.media.kb<*, *>,
                arg as com.inmobi.media.W?,
            )

            27 -> com.inmobi.media.kk.a(
                captured as com.inmobi.media.kk,
                arg as com.inmobi.media.I2?,
            )

            28 -> com.inmobi.media.la.a(
                captured as com.inmobi.media.la<*, *>,
                arg as com.inmobi.media.c6?,
            )

            else -> com.inmobi.media.t5.a(
                captured as com.inmobi.media.t5<*>,
                arg as Throwable?,
            )
        }
    }
}
