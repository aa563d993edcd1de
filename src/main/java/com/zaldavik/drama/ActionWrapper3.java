/*
 * Wraps one DivElementTemplate, fixed at construction, as a DivTemplateWrapper2 subtype.
 */
package com.zaldavik.drama;

public final class ActionWrapper3 extends DivTemplateWrapper2 {
	public final DivElementTemplate action;

	public ActionWrapper3(DivElementTemplate action) {
		this.action = action;
	}
}
