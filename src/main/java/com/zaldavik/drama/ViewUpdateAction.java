/*
 * Kotlin callback that updates a screen's views from observed values, with the mode chosen at
 * construction deciding what the value is. Mode 0 takes a SparseArray of colors keyed by pager
 * page, mode 1 takes a single color, and mode 2 or any higher mode takes a list of DramaSummary
 * items whose titles go to the header. Every mode ignores null and returns Unit.INSTANCE.
 */
package com.zaldavik.drama;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import zalrono.sticrea.bolbonus.demolisti.possenou.Tigompet;

public final class ViewUpdateAction implements Function1 {
    public final int mode;
    public final ScreenBinding holder;

    public ViewUpdateAction(ScreenBinding screenBinding, int i) {
        this.mode = i;
        this.holder = screenBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // SparseArray.get returns null for a page with no stored color, so on page 2 with
                // colors stored only for pages 0 and 1 the app bar keeps its current color.
                Integer num = (Integer) ((SparseArray) obj).get(this.holder.pager.getCurrentItem());
                if (num != null) {
                    int intValue = num.intValue();
                    this.holder.appBar.setBackgroundColor(intValue);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                Integer num2 = (Integer) obj;
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    this.holder.appBar.setBackgroundColor(intValue2);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                // Every element must be a DramaSummary, or the casts below throw
                // ClassCastException.
                List list = (List) obj;
                if (list == null) {
                    return Unit.INSTANCE;
                }
                // Mode 2 acts only while AppContextProvider is not activated, and the other list
                // mode only while it is, so for any one value only one of a pair of such instances
                // sets the header text.
                if (!AppContextProvider.isActivated()) {
                    Logger2 delegate = Logger2.delegate;
                    delegate.setThreadLocalForAll(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
                    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    list.size();
                    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    List take = CollectionsKt.take(list, 5);
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(take, 10));
                    Iterator it = take.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((DramaSummary) it.next()).sourceId);
                    }
                    arrayList.toString();
                    Tigompet tigompet = this.holder.headerBinding;
                    // One title per summary in list order, with resolveTitle choosing each text;
                    // all titles are passed to setTextList in a single call.
                    ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (DramaSummary dramaSummary : (List<DramaSummary>) list) {
                        arrayList2.add(dramaSummary.resolveTitle());
                    }
                    tigompet.setTextList(arrayList2);
                }
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                if (list2 == null) {
                    return Unit.INSTANCE;
                }
                // Same steps as mode 2, under the opposite activation condition.
                if (AppContextProvider.isActivated()) {
                    Logger2 delegate2 = Logger2.delegate;
                    delegate2.setThreadLocalForAll(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
                    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    list2.size();
                    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                    List take2 = CollectionsKt.take(list2, 5);
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(take2, 10));
                    Iterator it2 = take2.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(((DramaSummary) it2.next()).sourceId);
                    }
                    arrayList3.toString();
                    Tigompet tigompet2 = this.holder.headerBinding;
                    ArrayList<String> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    for (DramaSummary dramaSummary2 : (List<DramaSummary>) list2) {
                        arrayList4.add(dramaSummary2.resolveTitle());
                    }
                    tigompet2.setTextList(arrayList4);
                }
                return Unit.INSTANCE;
        }
    }
}
