/*
 * Uses one class for several Div validators, selected by the kind code. isValid on a value checks
 * a numeric range, isValid on a list checks a minimum size, and finish forwards to DivPreloader.
 */
package com.zaldavik.drama;

import com.yandex.div.core.DivPreloader;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.TemplateParsingEnvironment;

import java.util.List;

public final class ConstantHolder implements ValueValidator, ListValidator,
		TemplateParsingEnvironment.TemplateFactory, DivPreloader.Callback {
	public final int kind;

	public ConstantHolder(int kind) {
		this.kind = kind;
	}

	@Override
	public boolean isValid(Object value) {
		// Each kind casts the value to either Long or Double, so the other boxed type throws
		// ClassCastException. For example, kind 0 accepts 360L but rejects 361L.
		switch (kind) {
			case 0:
				return (Long) value >= 0 && (Long) value <= 360;
			case 3:
				return (Double) value > 0;
			case 4:
			case 5:
			case 15:
			case 16:
			case 17:
			case 26:
				return (Long) value >= 0;
			case 6:
			case 8:
			case 10:
			case 12:
			case 14:
			case 23:
			case 27:
			case 28:
				return (Double) value >= 0 && (Double) value <= 1;
			case 21:
				return (Double) value > 0;
			case 7:
			case 9:
			case 11:
			case 13:
			// Any kind not listed elsewhere accepts any non-negative Double.
			default:
				return (Double) value >= 0;
		}
	}

	@Override
	public boolean isValid(List it) {
		// Kinds 18 and 20 need at least one element and every other kind needs two, so an empty
		// list always fails.
		switch (kind) {
			case 18:
			case 20:
				return it.size() >= 1;
			case 1:
			case 2:
			case 24:
			default:
				return it.size() >= 2;
		}
	}

	@Override
	public void finish(boolean wasInternalCall) {
		DivPreloader.z2zz(wasInternalCall);
	}
}
