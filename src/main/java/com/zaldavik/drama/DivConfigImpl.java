/*
 * Supplies a Div view configuration that keeps every default of the interface.
 */
package com.zaldavik.drama;

import com.yandex.div.core.DivViewConfig;

public final class DivConfigImpl implements DivViewConfig {
}
