// Stand-in for the zhpan banner library's adapter base (com.zhpan.bannerview), which no registry here
// serves: holds the pages' data, the loop flag and the pager's click hook that subclasses use.
package com.zhpan.bannerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The real pages, without the repeats of loop mode. */
    public final ArrayList<T> zz5z2 = new ArrayList<>();
    /** In loop mode the adapter reports many more positions than pages. */
    public boolean loopEnabled;
    /** Set by the pager; subclasses hand page clicks to it. */
    public PageClick listener;

    /** What a page click goes to: the pager, its listener, and whether the click selects the page. */
    public static final class PageClick {
        public final BannerViewPager<?> pager;
        public final BannerViewPager.OnPageClickListener pageClickListener;
        public final boolean updateCurrentItem;

        public PageClick(BannerViewPager<?> pager, BannerViewPager.OnPageClickListener pageClickListener,
                         boolean updateCurrentItem) {
            this.pager = pager;
            this.pageClickListener = pageClickListener;
            this.updateCurrentItem = updateCurrentItem;
        }
    }

    @SuppressWarnings("unchecked")
    void setData(List<?> list) {
        zz5z2.clear();
        if (list != null) zz5z2.addAll((List<T>) list);
        notifyDataSetChanged();
    }
}
