/*
 * Receives feed-list results from the short-play SDK. On success, each ShortPlay is wrapped as a
 * DramaSummary and the batch is appended to the shared list given at construction. The same batch
 * is then handed to a FeedListUpdateTask launched in a new coroutine scope on the main dispatcher.
 * A failure leaves the list unchanged.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class FeedListCallback implements PSSDK.FeedListResultListener {
   /**
    * Owned by the caller and appended to here, never replaced, so successive successful loads
    * accumulate in it.
    */
   public final List results;

   public FeedListCallback(List results) {
      this.results = results;
   }

   @Override
   public final void onFail(PSSDK.ErrorInfo info) {
      byte[] key = ByteKeys.key;
      StringDecoder.xorDecode(new byte[]{}, key);
      StringDecoder.xorDecode(new byte[]{}, key);
      Objects.toString(info);
   }

   @Override
   public final void onSuccess(PSSDK.FeedListLoadResult result) {
      // A null result or a null dataList is ignored: nothing is added and no task is launched.
      if (result != null) {
         List dataList = result.dataList;
         if (dataList != null) {
            byte[] key = ByteKeys.key;
            StringDecoder.xorDecode(new byte[]{}, key);
            StringDecoder.xorDecode(new byte[]{}, key);
            dataList.size();
            // Presized to the data list's size, because collectionSizeOrDefault returns the real
            // size for a collection.
            ArrayList summaries = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataList, 10));
            Iterator iterator = dataList.iterator();

            while(iterator.hasNext()) {
               summaries.add(new DramaSummary((ShortPlay)iterator.next()));
            }

            // The shared list is extended here, before the coroutine is launched, rather than
            // inside the task.
            this.results.addAll(summaries);
            DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
            // Only the new batch is passed to the task, not the whole list, and a fresh scope is
            // created for each call.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedListUpdateTask(summaries, null));
         }
      }

   }
}
