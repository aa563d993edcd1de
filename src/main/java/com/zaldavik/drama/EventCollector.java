/*
 * A flow collector whose behavior is chosen by kind and exposed as four shared instances. A true
 * visibility flag starts a background refresh job unless one is already active. A non-null user
 * summary switches the player on the main thread while an activity is started. Any value logs the
 * system language. emit returns Unit, or the suspension marker, to follow Kotlin's suspend calling
 * convention.
 */
package com.zaldavik.drama;

import android.content.res.Resources;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector {
	/**
	 * kind 0 drives the refresh job, 1 the player switch and 2 the language event, while 3 falls
	 * into the no-op default.
	 */
	public static final EventCollector LANGUAGE_MODE = new EventCollector(0);
	public static final EventCollector USER_MODE = new EventCollector(1);
	public static final EventCollector LOCALE_MODE = new EventCollector(2);
	public static final EventCollector MEDIA_MODE = new EventCollector(3);
	
	public final int kind;
	
	public EventCollector(int kind) {
		this.kind = kind;
	}
	
	@Override
	public Object emit(Object value, Continuation continuation) {
		switch (kind) {
			case 0: {
				// A null value throws NullPointerException when it is unboxed here.
				boolean visible = (boolean) value;
				
				if (visible) {
					Job job = ContinuationHelper.refreshJob;
					
					// Only start a new refresh when none is running
					if (job == null || !job.isActive()) {
						// The new job is stored in the shared ContinuationHelper.refreshJob, so
						// another true value that arrives while it is active is ignored. Its IO
						// scope carries an exception handler built from CoroutineErrorHandler3.
						Job launched = ContinuationHelper.refreshJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(new CoroutineErrorHandler3(CoroutineExceptionHandler.Key))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FlowCollectTask.INSTANCE.run((kotlin.coroutines.Continuation) cont));
						// The completion handler runs however the job ends: normally, by failure
						// or by cancellation.
						launched.invokeOnCompletion((kotlin.jvm.functions.Function1) new ActionDispatcher(10));
					}
				}
				
				return Unit.INSTANCE;
			}
			
			
			case 1: {
				DramaSummary userSummary = (DramaSummary) value;
				
				if (userSummary != null) {
					// The player switch happens only while at least one activity is started;
					// otherwise the summary is dropped.
					if (ActivityLifecycleTracker2.INSTANCE.getStartedActivityCount().get() > 0) {
						HashMap userMap = AdWebBridge.toHashMap(userSummary);
						StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
						StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
						
						Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> PlayerSwitchCoroutineKt.playerSwitch(userSummary, ConfigEntries.entryNinth, userMap, (kotlin.coroutines.Continuation) cont), continuation);
						// If withContext suspends, the marker must be returned unchanged so that
						// this collector is resumed later; returning Unit here would lose the
						// suspension.
						if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
							return result;
						}
						return Unit.INSTANCE;
					}
					StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
					StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
				} else {
					StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
					StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
				}
				return Unit.INSTANCE;
			}
			
			
			case 2: {
				Pair[] pairs = new Pair[1];
				// This reads the first locale of the system configuration, not the app's own, so
				// per-app locale overrides do not change the logged value.
				String language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
				String eventName = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
				pairs[0] = TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), language);
				StartupTracker.logEvent(eventName, pairs);
				return Unit.INSTANCE;
			}
			
			
			default: {
				return Unit.INSTANCE;
			}
		}
	}
}
