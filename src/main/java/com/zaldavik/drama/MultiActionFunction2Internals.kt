// Branches of MultiActionFunction2 moved here unchanged, out of the build. Nothing in the app builds these kinds.
// Library lambdas that reach private code no public API reaches: kotlinx.serialization (ObjectSerializer,
// SealedClassSerializer, SerialDescriptorImpl), Room (PassthroughConnectionPool, SharedSQLiteStatement),
// Compose's Recomposer. (The app branches, kinds 0, 2, 24 and 25, and kind 6 are back in MultiActionFunction2.)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.zaldavik.drama

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.savedStateHandlesVM
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.sessions.UuidGenerator
import com.google.gson.Gson
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.util.concurrent.Callable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl
import zalrono.sticrea.bolbonus.ovebistr.Segrargu_Impl
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.humbllo.commjaw.TheorioritActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.LanguageCache
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity

class MultiActionFunction2Internals(
    val target: Any,
    val actionId: Int,
) : (() -> Any?) {

    override fun invoke(): Any? = when (actionId) {
        3 -> {
            buildSerialDescriptor(
                serialName = "kotlin.Unit",
                kind = StructureKind.OBJECT,
            ) {
                z2Z5z = (target as ObjectSerializer<*>).z2Z5z
            }
        }

        5 -> {
            val pool = target as PassthroughConnectionPool
            pool.zz5z2.open(pool.Z2Z)
        }

        8 -> {
            val recomposer = target as Recomposer
            synchronized(recomposer.z2Z5z) {
                val continuation = recomposer.zZ225()
                // States at or below ShuttingDown throw, so the awaiter is never handed back.
                // Otherwise it resumes only after the synchronized block releases the lock.
                when ((recomposer.z2z5z.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {

                    true -> throw CancellationException(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        recomposer.zZ5Z2,
                    )

                    else -> continuation
                }
            }
                ?.resumeWith(
                    Result.success(Unit)
                )
            // A null continuation leaves nothing to resume, and the branch still returns Unit.
            Unit
        }

        15 -> {
            // The sealed descriptor's subclasses are filled in by SealedDescriptorBuildAction.
            buildSerialDescriptor(
                "com.opera.ads.internal.analytics.TrackEventImpl",
                PolymorphicKind.SEALED,
                builder = SealedDescriptorBuildAction(target as SealedClassSerializer<*>, 0),
            )
        }

        17 -> {
            val descriptor = target as SerialDescriptorImpl
            descriptor.hashCodeImpl(descriptor.zz5zz)
        }

        18 -> {
            // The query text is read before the database calls. A fresh statement is compiled on
            // the writable database each time.
            val statement = target as SharedSQLiteStatement
            val query = statement.z2zz()
            val database = statement.z2zz
            database.z2zz()
            database.z2Z5z()
            database
                .zz5zz()
                .writableDatabase
                .compileStatement(query)
        }

        else -> null
    }
}
