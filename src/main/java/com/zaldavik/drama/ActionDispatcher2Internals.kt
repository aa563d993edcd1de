package com.zaldavik.drama

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.UUID

/*
 * The modes of ActionDispatcher2 whose bodies reach WorkManager's package-private or private members: its
 * progress updater (14) and unique periodic work update (15). Only WorkManager's own code builds these modes;
 * kept here unchanged and excluded from the build (Compose's mode 10 is back in ActionDispatcher2).
 */
@Suppress("UNCHECKED_CAST")
fun ActionDispatcher2.invokeLibraryInternal(): Any? {
        return when (mode) {
            // ── WorkManager: stores the progress of a running work item ──
            14 -> {
                WorkProgressUpdater.z2z5Z
                val updater = primary as WorkProgressUpdater
                val id = secondary as UUID
                val workSpecId = id.toString()
                Logger.get()
                val data = tertiary as Data
                val database = updater.z2zz
                database.beginTransaction()
                try {
                    val spec = database.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    if (spec.state == WorkInfo.State.RUNNING) {
                        val progress = WorkProgress(workSpecId, data)
                        database.workProgressDao().insert(progress)
                    } else {
                        Logger.get()
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get()
                    throw e
                } finally {
                    database.endTransaction()
                }
                null
            }

            // ── WorkManager: enqueues or updates a uniquely named periodic work ──
            15 -> {
                val request = tertiary as PeriodicWorkRequest
                val impl = primary as WorkManagerImpl
                val name = secondary as String
                val dao = impl.workDatabase.workSpecDao()
                val idAndStates = dao.getWorkSpecIdAndStatesForName(name)
                if (idAndStates.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val current = idAndStates.firstOrNull()
                if (current == null) {
                    EnqueueRunnable.enqueue(WorkContinuationImpl(impl, name, ExistingWorkPolicy.KEEP, listOf(request)))
                } else {
                    val currentId = current.id
                    val currentSpec = dao.getWorkSpec(currentId)
                        ?: throw IllegalStateException("WorkSpec with $currentId, that matches a name \"$name\", wasn't found")
                    if (!currentSpec.isPeriodic) {
                        throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                    }
                    if (current.state == WorkInfo.State.CANCELLED) {
                        dao.delete(currentId)
                        EnqueueRunnable.enqueue(WorkContinuationImpl(impl, name, ExistingWorkPolicy.KEEP, listOf(request)))
                    } else {
                        val newSpec = request.workSpec.copy(id = current.id)
                        val database = impl.workDatabase
                        val specDao = database.workSpecDao()
                        val newId = newSpec.id
                        val oldSpec = specDao.getWorkSpec(newId)
                            ?: throw IllegalArgumentException("Worker with $newId doesn't exist")
                        // Finished work is left as it is
                        if (!oldSpec.state.isFinished) {
                            if (oldSpec.isPeriodic xor newSpec.isPeriodic) {
                                val from = if (oldSpec.isPeriodic) "Periodic" else "OneTime"
                                val to = if (newSpec.isPeriodic) "Periodic" else "OneTime"
                                throw UnsupportedOperationException("Can't update $from Worker to $to Worker. Update operation must preserve worker's type.")
                            }
                            val processor = impl.processor
                            val isRunning = processor.isEnqueued(newId)
                            val schedulers = impl.schedulers
                            if (!isRunning) {
                                for (scheduler in schedulers) {
                                    scheduler.cancel(newId)
                                }
                            }
                            val tags = request.tags
                            val update = WorkSpecUpdate(database, oldSpec, newSpec, schedulers, newId, tags, isRunning)
                            database.runInTransaction(TaskRunnable(update, 11))
                            if (!isRunning) {
                                Schedulers.schedule(impl.configuration, database, schedulers)
                            }
                        }
                    }
                }
                Unit
            }

            else -> null
        }
}
