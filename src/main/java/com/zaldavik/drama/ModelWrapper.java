/*
 * Subclass of ModelBase that holds one SolidBackgroundTemplate reference, fixed at construction.
 */
package com.zaldavik.drama;

public final class ModelWrapper  extends ModelBase {
	public final SolidBackgroundTemplate target;

	public ModelWrapper(SolidBackgroundTemplate target) {
		this.target = target;
	}
}
