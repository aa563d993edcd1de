/*
 * One callback type serves several listener interfaces, and the variant field picks what invoke
 * does with the held list: it can be passed as cues to either player listener type, handed to
 * wm0.a with a cd2 target, or used only for a null check. As the content SDK's feed callback,
 * result turns each DramaInfo of a successful page into a DramaSummary and appends them to items.
 * It then starts FeedListUpdateTask on the main dispatcher with that page. getTabs builds tabs
 * from the same list.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.exoplayer2.Player;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import yads.cd2;
import yads.fe1;
import yads.wm0;

public final class DramaListCallback implements ListenerSet.Event, BaseDivTabbedCardUi.Input, com.google.android.exoplayer2.util.ListenerSet.Event, Callback, fe1 {
    public final int variant;
    public final List items;

    /**
     * Builds the tab list from the held items through DivTabsBinder.
     */
    @Override
    public final List getTabs() {
        return DivTabsBinder.z2Z5z(this.items);
    }

    /**
     * The cast matches the variant, so pairing a variant with the wrong listener type throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            // Variant 0 is set by the EventTime constructor; getClass here only makes a null
            // listener throw, and nothing else is done.
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                Player.Listener listener = (Player.Listener) obj;
                listener.onCues(this.items);
                return;
            case 3:
                androidx.media3.common.Player.Listener listener2 = (androidx.media3.common.Player.Listener) obj;
                listener2.onCues(this.items);
                return;
            // Reached by variant 1, which the single-list constructor sets, and by any value not
            // listed above.
            default:
                cd2 target = (cd2) obj;
                wm0.a(this.items, target);
                return;
        }
    }

    /**
     * The event time is dropped; only the list is kept.
     */
    public DramaListCallback(AnalyticsListener.EventTime eventTime, List list) {
        this.variant = 0;
        this.items = list;
    }

    public DramaListCallback(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    /** The content SDK's feed-list callback: the dramas of the answer go into list (see result). */
    public DramaListCallback(List list) {
        this(list, 1);
    }

    /**
     * Items are added only when the code is 0 and the page list is non-null and non-empty. A
     * non-zero code, a null list or an empty list all end in the failure path, which reads the
     * message and adds nothing.
     */
    @Override
    public final void result(Result result) {
        if (result.getCode() == 0) {
            Collection list = (Collection) ((PageResult) result.getData()).getList();
            if (list != null && !list.isEmpty()) {
                Object data = ((PageResult) result.getData()).getList();
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                Iterable iterable = (Iterable) data;
                // The presize comes from the source size when it is a Collection, and is 10
                // otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(new DramaSummary((DramaInfo) it.next()));
                }
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{}, key);
                StringDecoder.xorDecode(new byte[]{}, key);
                arrayList.size();
                // items gains the new summaries before the coroutine is launched, so they are
                // already in the list when the queued update runs.
                this.items.addAll(arrayList);
                // Runs in a fresh scope on the main dispatcher that is not kept, so nothing here
                // can cancel it. The task receives only this page, not the whole items list.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedListUpdateTask(arrayList, null));
                return;
            }
        }
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        result.getMessage();
    }
}
