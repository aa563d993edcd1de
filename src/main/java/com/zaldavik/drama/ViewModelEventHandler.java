/*
 * Callback shared by two view model events, with kind choosing which one it handles. Kind 0
 * receives an optional Throwable and only logs through the shared logger, also reading the load
 * job when no error is given. Every other kind receives a load result. For two result types it
 * posts the value 2 to the page size LiveData and starts background work on the IO dispatcher, and
 * for other result types it does nothing. Both paths return Unit.
 */
package com.zaldavik.drama;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ViewModelEventHandler implements Function1 {
	public final int kind;

	public final ContentViewModel viewModel;


	public ViewModelEventHandler(ContentViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object arg) {
		// Only 0 is matched explicitly; any other value, not just 1, takes the load result path.
		switch (kind) {
			case 0: {
				Throwable it = (Throwable) arg;
				Default limiter = ContentViewModel.pageLimiter;
				// A null Throwable is treated as success; both branches set the same decoded text
				// on the logger.
				if (it != null) {
					Logger2 logger = Logger2.logger;
					byte[] message = {};
					byte[] key = ByteKeys.key;
					byte[] decodeKey = ByteKeys.key;
					logger.setThreadLocalForAll(StringDecoder.xorDecode(message, decodeKey));
					StringDecoder.xorDecode(new byte[]{}, decodeKey);
					it.toString();
				} else {
					Logger2 logger = Logger2.logger;
					byte[] message = {};
					byte[] key = ByteKeys.key;
					byte[] decodeKey = ByteKeys.key;
					logger.setThreadLocalForAll(StringDecoder.xorDecode(message, decodeKey));
					StringDecoder.xorDecode(new byte[]{}, decodeKey);
					Job loadJob = viewModel.loadJob;
					if (loadJob != null) {
						((AbstractCoroutine) loadJob).isActive();
					}
				}

				return Unit.INSTANCE;
			}
			default: {
				LoadResult result = (LoadResult) arg;
				Default limiter = ContentViewModel.pageLimiter;
				ContentViewModel model = viewModel;
				boolean isTagged = result instanceof TaggedValue2;
				Integer pageSize = 2;
				MutableLiveData pageSizeLiveData = model.pageSizeLiveData;
				if (isTagged) {
					Logger2 logger = Logger2.logger;
					byte[] message = {};
					byte[] key = ByteKeys.key;
					byte[] decodeKey = ByteKeys.key;
					logger.setThreadLocalForAll(StringDecoder.xorDecode(message, decodeKey));
					StringDecoder.xorDecode(new byte[]{}, decodeKey);
					// postValue may be called from a background thread; observers receive the
					// value later on the main thread.
					pageSizeLiveData.postValue(pageSize);
					DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
					// This coroutine runs in a new scope rather than the view model scope, so
					// clearing the view model does not cancel ProcessLoop.
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ProcessLoop(model).run((kotlin.coroutines.Continuation) cont));
				} else if (result instanceof WrappedValue) {
					// hasMorePages is set before anything is posted or launched.
					model.hasMorePages = true;
					Logger2 logger = Logger2.logger;
					byte[] message = {};
					byte[] key = ByteKeys.key;
					byte[] decodeKey = ByteKeys.key;
					logger.setThreadLocalForAll(StringDecoder.xorDecode(message, decodeKey));
					StringDecoder.xorDecode(new byte[]{}, decodeKey);
					Objects.toString(((WrappedValue) result).value);
					pageSizeLiveData.postValue(pageSize);
					// Unlike the tagged branch, this job runs in the view model scope and is
					// cancelled when the model is cleared; a completion handler is attached to the
					// returned job.
					CloseableCoroutineScope scope = (CloseableCoroutineScope) ViewModelKt.getViewModelScope(model);
					DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
					Job job = BuildersKt.launch(scope, DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, cont) -> new SyncPagesCoroutine(model).invokeSuspend((kotlinx.coroutines.CoroutineScope) scope2, (kotlin.coroutines.Continuation) cont));
					AppSettings handler = new AppSettings(12);
					((JobSupport) job).invokeOnCompletion(handler);
				}

				return Unit.INSTANCE;
			}
		}
	}
}
