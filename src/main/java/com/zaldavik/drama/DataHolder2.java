package com.zaldavik.drama;

/** An item of the premium short-play pager; its type picks the page: 1 an episode, 2 a card. */
public interface DataHolder2 {
    int getItemType();
}
