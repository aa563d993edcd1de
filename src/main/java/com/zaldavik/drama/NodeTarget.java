package com.zaldavik.drama;

import com.yandex.div.json.JsonTemplate;

/** The template of the scroll destination "start" ({@link DelegatingNode}): it has no properties besides its type. */
public class NodeTarget implements JsonTemplate {
}
