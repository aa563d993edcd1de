/*
 * Packs a target, an index and two arguments into one event object that several listener
 * interfaces can deliver. As a media3 Consumer, it reports a load start to a
 * MediaSourceEventListener. As an ExoPlayer or media3 ListenerSet event, it either reports a
 * position discontinuity or passes its fields to a yads helper, depending on eventKind. As an item
 * click listener, it checks an episode choice in an EpisodePickerDialog and logs it, then either
 * shows a toast or selects the page and dismisses the dialog. What each field holds depends on the
 * interface in use, so callers must fill the fields to match.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.TuplesKt;
import kotlin.ranges.IntRange;

import yads.dd2;
import yads.fe1;

public final class ListenerEvent implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event, OnItemClickListener, Consumer, fe1 {
    /**
     * Chooses the branch in invoke: 0 for the ExoPlayer AnalyticsListener, 1 for the media3 one,
     * and any other value for the yads path.
     */
    public final int eventKind;
    public final Object target;
    /**
     * Its meaning depends on the path: the trailing int of onLoadStarted in accept, the
     * discontinuity reason in invoke, and in onItemClick the episode after which the lock search
     * starts.
     */
    public final int index;
    public final Object firstArg;
    public final Object secondArg;

    public ListenerEvent(Object target, int index, Object firstArg, Object secondArg, int type) {
        this.eventKind = type;
        this.target = target;
        this.index = index;
        this.firstArg = firstArg;
        this.secondArg = secondArg;

    }

    /**
     * Sets the same fields as the other constructor, with index placed after the two arguments;
     * the two overloads are told apart by their parameter types.
     */
    public ListenerEvent(Object target, Object firstArg, Object secondArg, int index, int type) {
        this.eventKind = type;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.index = index;
    }

    @Override
    public void accept(Object object) {
        MediaSourceEventListener listener = (MediaSourceEventListener) object;
        // target must be the EventDispatcher whose window index and period id are forwarded.
        // firstArg and secondArg must be the LoadEventInfo and the MediaLoadData.
        MediaSourceEventListener.EventDispatcher eventDispatcher= (MediaSourceEventListener.EventDispatcher) target;
        int windowIndex = eventDispatcher.windowIndex;
        MediaLoadData mediaLoadData = (MediaLoadData) secondArg;
        listener.onLoadStarted(windowIndex, eventDispatcher.mediaPeriodId, (LoadEventInfo) firstArg, mediaLoadData, index);

    }

    @Override
    public void invoke(Object object) {
        switch (eventKind){
            case 0:
                AnalyticsListener listener = (AnalyticsListener) object;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                // The ExoPlayer listener receives both the one-argument and the three-argument
                // onPositionDiscontinuity callbacks, the one-argument form first.
                listener.onPositionDiscontinuity(eventTime, index);
                listener.onPositionDiscontinuity(eventTime, (Player.PositionInfo) firstArg, (Player.PositionInfo) secondArg, index);
                break;
            case 1:
                androidx.media3.exoplayer.analytics.AnalyticsListener listener1 = (androidx.media3.exoplayer.analytics.AnalyticsListener) object;
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime1 = (androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) target;
                listener1.onPositionDiscontinuity(eventTime1, (androidx.media3.common.Player.PositionInfo) firstArg, (androidx.media3.common.Player.PositionInfo) secondArg, index);
                break;
            default:
                // For any other kind, target, index, both dd2 values in order, and the listener
                // are passed straight to yads.za0.a.
                dd2 dd2Listener1 = (dd2) secondArg;
                yads.kd kdListener = (yads.kd) object;
                yads.za0.a((yads.id) target, index, (dd2) firstArg, dd2Listener1, kdListener);
                break;
        }

    }

    @Override
    public void onItemClick(BaseListAdapter2 adapter, View view, int position) {
        int pickerStyle = EpisodePickerDialog.INITIAL_PAGE;
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        EpisodePickerDialog episodePickerDialog = (EpisodePickerDialog) target;
        // secondArg must be the list of page items, indexed by the clicked position. Clicking an
        // item marked required does nothing.
        PageNumberItem pageNumberItem = ((ArrayList<PageNumberItem>) secondArg).get(position);
        if (pageNumberItem.required) {
            return;
        }
        // The hint is mapped to a logging label. The hashCode switch narrows it to three
        // candidates, and equals then confirms the match, because different strings can share a
        // hash. Any other hint gets the default label.
        String label = episodePickerDialog.getHint();
        int episodeCount = episodePickerDialog.getTotalCount();
        switch (label.hashCode()) {
            case -995541405:
                if (label.equals(StringDecoder.xorDecode(new byte[0], ByteKeys.key))) {
                    label = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    break;
                } else {
                    label = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    break;
                }
            case -318452137:
                if (label.equals(StringDecoder.xorDecode(new byte[0], ByteKeys.key))) {
                    label = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    break;
                } else {
                    label = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    break;
                }
            case 3268317:
                if (label.equals(StringDecoder.xorDecode(new byte[0], ByteKeys.key))) {
                    label = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    break;
                } else {
                    label = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    break;
                }
            default:
                label = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                break;
        }
        // The selection is logged with the dialog label, the mapped hint and the item's priority
        // before any range check, so rejected choices are logged too.
        StartupTracker.INSTANCE.trackEvent(StringDecoder.xorDecode(new byte[0], ByteKeys.key), TuplesKt.to(StringDecoder.xorDecode(new byte[0], ByteKeys.key), episodePickerDialog.getLabel()), TuplesKt.to(StringDecoder.xorDecode(new byte[0], ByteKeys.key), label), TuplesKt.to(StringDecoder.xorDecode(new byte[0], ByteKeys.key), String.valueOf(pageNumberItem.priority)));
        int episode = pageNumberItem.priority;
        AdRuleHelper lockChecker = episodePickerDialog.getAdRule();
        // Throws NullPointerException here if the dialog returns no ad rule.
        lockChecker.getClass();
        // Episodes are numbered from 1. A priority outside 1 to episodeCount shows the toast and
        // leaves the dialog open.
        if (1 > episode || episode > episodeCount) {
            Toast.makeText(episodePickerDialog.getContext(), AppContextProvider.getFormattedString(R.string.hikeou), 0).show();
            return;
        }
        // Moving back, or staying at index, needs no lock check; moving forward is allowed only up
        // to the first locked episode after index. Example: index 3, 10 episodes, episode 6 locked
        // gives limit 6, so 6 passes and 7 is refused. With nothing locked, limit is 11, so every
        // episode up to 10 passes.
        if (episode > index) {
            // Find the first locked episode after the current one
            Iterator iterator = new IntRange(index + 1, episodeCount).iterator();
            Object next = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object candidate = iterator.next();
                if (lockChecker.isLocked(((Number) candidate).intValue(), episodeCount)) {
                    next = candidate;
                    break;
                }
            }
            Integer num = (Integer) next;
            int limit = episodeCount + 1;
            if (num != null) {
                limit = num.intValue();
            }
            if (episode > limit) {
                Toast.makeText(episodePickerDialog.getContext(), AppContextProvider.getFormattedString(R.string.hikeou), 0).show();
                return;
            }
        }
        ((GridPageAdapter) firstArg).setSelectedPosition(position);
        // The adapter in firstArg has already marked the position as selected. The callback then
        // receives the episode number, and the dialog is dismissed last.
        episodePickerDialog.getOnSelect().invoke(Integer.valueOf(episode));
        episodePickerDialog.dismiss();
    }
}
