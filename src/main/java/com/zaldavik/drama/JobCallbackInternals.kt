// Branches of JobCallback moved here unchanged, out of the build. Nothing in the app builds these kinds.
// Library lambdas that reach private code no public API reaches: kind 19 kotlinx.serialization PolymorphicSerializer's
// private _annotations (z2Z5z); kind 23 Compose Recomposer's private stateLock (z2Z5z), runnerJob (z2z5Z), _state
// (z2z5z), isClosed (z2zZ), workContinuation (Z55Z2), closeCause (zZ5Z2); kind 28 Room RoomConnectionManager's private
// supportDatabase (z2Zz2).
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

class JobCallbackInternals(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            19 -> {
                val className = target as PolymorphicSerializer<*>
                (arg as ClassSerialDescriptorBuilder).let {
                    it.element("type", String.serializer().descriptor)
                    it.element(
                        "value", buildSerialDescriptor(
                            "kotlinx.serialization.Polymorphic<" + className.baseClass.simpleName + ">",
                            SerialKind.CONTEXTUAL,
                            *emptyArray<SerialDescriptor>()
                        )
                    )
                    it.z2Z5z = className.z2Z5z
                }
                Unit
            }

            23 -> {
                val recomposer = target as Recomposer
                val cause = arg as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                var continuation: Continuation<Unit>? = null
                synchronized(recomposer.z2Z5z) {
                    val runnerJob = recomposer.z2z5Z
                    if (runnerJob != null) {
                        recomposer.z2z5z.value = Recomposer.State.ShuttingDown
                        if (!recomposer.z2zZ) {
                            runnerJob.cancel(cancellation)
                        } else {
                            continuation = recomposer.Z55Z2
                        }
                        recomposer.Z55Z2 = null
                        runnerJob.invokeOnCompletion(CompletionCallback(23, recomposer, cause))
                    } else {
                        recomposer.zZ5Z2 = cancellation
                        recomposer.z2z5z.value = Recomposer.State.ShutDown
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }

            28 -> {
                (target as RoomConnectionManager).z2Zz2 = arg as SupportSQLiteDatabase
                Unit
            }

            else -> null
        }
    }
}
