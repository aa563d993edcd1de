/*
 * A Function1 callback whose behaviour depends on kind, with the five other constructor arguments
 * meaning different things in each branch. Kind 0 takes a ResultPair. When the pair is present and
 * the paging level ordinal is 1 or 2, it builds a fragment for the matching list item, puts it
 * into a tagged container inside that RecyclerView row, and restarts the home fragment's load
 * coroutine; otherwise it asks the adapter to refresh its selection. Any other kind takes an
 * SQLiteConnection, runs the SQL text held in owner once with four string parameters, and returns
 * Unit.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class FragmentLoader implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object tag;
    public final Object holderRef;
    public final Object value;

    public FragmentLoader(Object owner, Object state, Object tag, Object holderRef, Object value, int kind) { this.kind = kind; this.owner = owner; this.state = state; this.tag = tag; this.holderRef = holderRef; this.value = value; }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0: {
                ResultPair resultPair = (ResultPair) result;
                Logger2 log = Logger2.instance;
                log.setThreadLocalForAll(StringDecoder.xorDecode(new byte[] {}, ByteKeys.key));
                StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                Objects.toString(resultPair);
                PagingSettings.INSTANCE.getClass();
                // The level is read once and used by both checks below. For a non-null pair, the
                // logging branch and the fragment branch exclude each other.
                int i = PagingSettings.levelFromConfig().ordinal();
                if (resultPair != null && i != 1 && i != 2) {
                    log.setThreadLocalForAll(StringDecoder.xorDecode(new byte[] {}, ByteKeys.key));
                    StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                }
                TagListAdapter adapter = (TagListAdapter) owner;
                if (resultPair != null && (i == 1 || i == 2)) {
                    adapter.getClass();
                    RecyclerView rv = (RecyclerView) new WeakReference<>(adapter.getRecyclerView()).get();
                    HomeFragment home = (HomeFragment) state;
                    if (rv != null) {
                        IndexedEntry entry = resultPair.first;
                        // The row sits at entry.index plus entry.size, so index 4 with size 2
                        // targets adapter position 6. If that row is not laid out,
                        // findViewHolderForAdapterPosition returns null and no fragment is shown.
                        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(entry.index + entry.size);
                        if (vh != null) {
                            FrameLayout container = (FrameLayout) vh.itemView.findViewWithTag(StringDecoder.xorDecode(new byte[] {}, ByteKeys.key));
                            if (container != null) {
                                // Visibility is computed from the ScreenBinding in tag before the
                                // creator is built, so the creator receives its value at this
                                // moment.
                                boolean visible = ViewabilityCheck.isBannerMostlyVisible((ScreenBinding) tag);
                                home.updateEmptyState();
                                FragmentCreator creator = new FragmentCreator((ScreenViewModel) holderRef, visible, (PageCacheStore) value, resultPair, home);
                                StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                                StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                                ArrayList list = adapter.items;
                                int size = list.size();
                                int index = entry.index;
                                // The list item is chosen by passing entry.index through wrapIndex
                                // with the list size. getOrNull returns null for an index outside
                                // the list, which skips the fragment, and showFragment still
                                // receives the unwrapped index.
                                int idx = TextStyler.wrapIndex(index, size);
                                StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                                DramaSummary summary = (DramaSummary) CollectionsKt.getOrNull(list, idx);
                                if (summary != null) {
                                    Fragment fragment = (Fragment) creator.invoke(summary);
                                    adapter.stateHolder.showFragment(index, container, fragment);
                                }
                            }
                        }
                    }
                    StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                    // Whether or not a fragment was shown, any previous home job is cancelled
                    // before the new one is assigned, so home.job holds only the latest
                    // HomeLoadCoroutine launched here.
                    Job job = home.job;
                    if (job != null) {
                        ((JobSupport) job).cancel((java.util.concurrent.CancellationException) null);
                    }
                    LifecycleOwner lifecycleOwner = home.getViewLifecycleOwner();
                    StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                    CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed.
                    home.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLoadCoroutine(home, null));
                } else {
                    // Reached when resultPair is null or the level ordinal is neither 1 nor 2.
                    adapter.refreshSelection();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this branch owner holds the SQL text, and state, tag, holderRef and value are
                // bound in that order to parameters 1 to 4. If result is not an SQLiteConnection,
                // the cast throws ClassCastException.
                String a = (String) state;
                String b = (String) tag;
                String c = (String) holderRef;
                String d = (String) value;
                SQLiteConnection conn = (SQLiteConnection) result;
                StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                SQLiteStatement stmt = conn.prepare((String) owner);
                try {
                    stmt.bindText(1, a);
                    stmt.bindText(2, b);
                    stmt.bindText(3, c);
                    stmt.bindText(4, d);
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
