package com.zaldavik.drama;

/** The mode of a search; SearchModeSwitchMap maps it to the cases of a switch. */
public enum SearchMode {
    PRIMARY
}
