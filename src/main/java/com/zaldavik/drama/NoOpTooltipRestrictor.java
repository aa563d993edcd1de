/*
 * Supplies a tooltip restrictor that overrides nothing, so the interface's default behavior
 * applies.
 */
package com.zaldavik.drama;

import com.yandex.div.core.DivTooltipRestrictor;

public final class NoOpTooltipRestrictor implements DivTooltipRestrictor {
}
