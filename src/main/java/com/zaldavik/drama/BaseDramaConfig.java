package com.zaldavik.drama;

import java.util.List;

/** The settings a tracker config ({@link DramaConfig}) reads from its JSON: the page and the flags it shows with. */
public abstract class BaseDramaConfig {
    public String url;
    public boolean isFree;
    public boolean isVisible;
    public boolean isNew;
    public boolean isHot;
    public List tags;
    public boolean enabled;
    public boolean isSelected;
    public boolean isTop;
    public boolean isRecommended;
    public List extras;
}
