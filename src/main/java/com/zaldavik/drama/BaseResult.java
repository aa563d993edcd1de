package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;

/**
 * A registered template of a variable value ({@link FilterNode}): the number ({@link ResultHolder}),
 * dict ({@link WrappedSource}) or property ({@link TemplateHolder}) template it wraps.
 */
public abstract class BaseResult implements EntityTemplate {
}
