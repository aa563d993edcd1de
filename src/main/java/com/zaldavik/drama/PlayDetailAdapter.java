/*
 * RecyclerView adapter for a short-play detail pager. populateItems turns a ParcelableRecord2 into
 * one ItemWrapper per episode, and the holders bind those items. Items of type 2 get a full-screen
 * black FrameLayout in a CardViewHolder. Every other type inflates the play-detail layout into a
 * ShortPlayViewHolder, which also receives this adapter, the play config and the fragment. Every
 * created holder is kept in holders. The holder bound at selectedPosition is shown and becomes
 * currentHolder, which getCurrentPlayer reads.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayDetailAdapter extends RecyclerView.Adapter {
    /**
     * Episode entries in display order; in full-list mode, index i holds episode i + 1.
     */
    public final ArrayList items = new ArrayList();
    /**
     * -1 means nothing is selected, so no bind calls onVHShow until this is set.
     */
    public int selectedPosition = -1;
    public BaseViewHolder2 currentHolder;
    /**
     * Every holder created, appended in onCreateViewHolder and never removed here.
     */
    public final ArrayList holders = new ArrayList();
    public boolean autoPlay = true;

    static {
        // Decodes an obfuscated string; the result is not used.
        StringCodec.decode(new byte[]{63, 17, 84, 89, 93, 76, 2, 51, 98, 103, 112, 114, 65, 51, 93, 85, 77, 105, 14, 4,
                84, 117, 80, 88, 31, 23, 84, 70}, CipherKeys.defaultKey);
    }

    /**
     * Null until some holder has been bound at selectedPosition.
     */
    public final CachedVideoInfo getCurrentPlayer() {
        BaseViewHolder2 holder = currentHolder;
        if (holder != null) {
            return holder.getCurrentItem();
        }
        return null;
    }
    public final PremiumShortPlayDetailFragment fragment;
    public final PlayConfig2 playConfig;

    /**
     * Starts scanning at index episodeIndex - 1, where that episode sits in the full list; for
     * example, episode 3 starts at index 2. Zero or negative input, a start past the end, or no
     * match all give -1. In single-episode mode the only item is at index 0, so any episode above
     * 1 is not found.
     */
    public final int findPositionByEpisodeIndex(int episodeIndex) {
        if (episodeIndex > 0) {
            for (int i = episodeIndex - 1; i < items.size(); i++) {
                DataHolder2 item = (DataHolder2) items.get(i);
                if (item instanceof ItemWrapper && ((ItemWrapper) item).delegate.videoInfo.episodeNumber == episodeIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((DataHolder2) items.get(position)).getItemType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 holder;
        if (viewType == 2) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // Layout params of -1 fill the parent, and -16777216 is opaque black (0xFF000000).
            frameLayout.setBackgroundColor(-16777216);
            holder = new CardViewHolder(frameLayout);
        } else {
            View itemView = StringUtils2.inflateView(parent, R.layout.premium_pssdk_play_detail_item, parent, false);
            holder = new ShortPlayViewHolder(itemView, this, playConfig, fragment);
        }
        holders.add(holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 baseHolder = (BaseViewHolder2) holder;
        baseHolder.bind((DataHolder2) items.get(position), null);
        if (position == selectedPosition) {
            baseHolder.onVHShow();
            currentHolder = baseHolder;
        }
    }

    /**
     * A non-empty payload list is a partial update. Only the first payload is passed to bind, and
     * onVHShow is not called, so currentHolder is left unchanged.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseViewHolder2 baseHolder = (BaseViewHolder2) holder;
        if (payloads.isEmpty()) {
            baseHolder.bind((DataHolder2) items.get(position), null);
            if (position == selectedPosition) {
                baseHolder.onVHShow();
                currentHolder = baseHolder;
            }
        } else {
            Object payload = payloads.get(0);
            baseHolder.bind((DataHolder2) items.get(position), payload);
        }
    }

    public final void populateItems(ParcelableRecord2 playletInfo) {
        items.clear();
        // Single-episode mode keeps only the startEpisode entry. It uses the playlet's own
        // EpisodeInfo when one matches and a blank EpisodeInfo with that number otherwise.
        if (playConfig.singleEpisodeMode) {
            EpisodeInfo wrapped = null;
            List episodes = playletInfo.items;
            if (episodes != null) {
                Iterator iterator = episodes.iterator();
                while (iterator.hasNext()) {
                    Object ep = iterator.next();
                    EpisodeInfo epInfo = (EpisodeInfo) ep;
                    if (epInfo.episodeNumber == playConfig.startEpisode) {
                        wrapped = epInfo;
                        break;
                    }
                }
            }
            EpisodeInfo episodeInfo = wrapped;
            if (episodeInfo != null) {
                items.add(new ItemWrapper(playletInfo, episodeInfo));
            }
            // Because the list was cleared above, it is empty exactly when no episode matched.
            if (items.isEmpty()) {
                items.add(new ItemWrapper(playletInfo, new EpisodeInfo(playConfig.startEpisode)));
                return;
            }
            return;
        }

        // In full mode, width is the episode count and placeholders 1..width are created; for
        // example, width 3 gives episodes 1, 2 and 3. A width of 0 or less leaves the list empty.
        int totalEpisodes = playletInfo.width;
        int i = 1;
        if (1 <= totalEpisodes) {
            while (true) {
                items.add(new ItemWrapper(playletInfo, new EpisodeInfo(i)));
                if (i == totalEpisodes) {
                    break;
                }
                i++;
            }
        }
        List episodeList = playletInfo.items;
        if (episodeList != null) {
            Iterator iterator2 = episodeList.iterator();
            while (iterator2.hasNext()) {
                Object epObj = iterator2.next();
                EpisodeInfo ep = (EpisodeInfo) epObj;
                int episodeNumber = ep.episodeNumber;
                int maxEpisode = items.size();
                // Real data replaces a placeholder's videoInfo only for numbers within
                // 1..items.size(). With 3 placeholders, episode 5 is dropped, and duplicate
                // numbers overwrite each other so the last one in the list wins.
                if (episodeNumber > 0 && episodeNumber <= maxEpisode) {
                    ItemWrapper wrapper = (ItemWrapper) items.get(episodeNumber - 1);
                    wrapper.delegate.videoInfo = ep;
                }
            }
        }
    }

    public PlayDetailAdapter(ParcelableRecord2 playletInfo, PlayConfig2 playConfig, PremiumShortPlayDetailFragment fragment) {
        super();
        this.playConfig = playConfig;
        this.fragment = fragment;
        // playConfig and fragment are assigned first because populateItems reads playConfig.
        populateItems(playletInfo);
    }
}
