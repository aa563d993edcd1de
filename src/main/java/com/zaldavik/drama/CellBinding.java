/*
 * Binds a cell layout by looking up its required child views by id and wrapping the text view,
 * image view and root layout in one binding object. bind checks five ids in a fixed order and
 * stops at the first one it cannot find. Three of the found children are only checked for presence
 * and are not kept. Any missing child ends in a NullPointerException that names that view's
 * resource.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellBinding implements ViewBinding {
	public final ConstraintLayout rootView;
	public final AppCompatTextView textView;
	public final AppCompatImageView imageView;

	public CellBinding(AppCompatImageView imageView, AppCompatTextView textView, ConstraintLayout rootView) {
		this.rootView = rootView;
		this.textView = textView;
		this.imageView = imageView;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}

	public static CellBinding bind(View rootView) {
		// id always holds the id being checked, so after a failed lookup it still names the
		// missing view for the message below.
		int id = R.id.excluviva;
		AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
		if (textView != null) {
			id = R.id.featured_constraint_cell_55;
			ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout != null) {
				id = R.id.relaccum;
				AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
				if (imageView != null) {
					id = R.id.settings_constraint_bubble;
					constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
					if (constraintLayout != null) {
						id = R.id.tutorial_constraint_column;
						constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
						if (constraintLayout != null) {
							// The root itself must be a ConstraintLayout; any other view type
							// fails this cast with ClassCastException.
							ConstraintLayout cellInner = (ConstraintLayout) rootView;
							return new CellBinding(imageView, textView, cellInner);
						}
					}
				}
			}
		}

		// Example: if the text view is found but featured_constraint_cell_55 is not, id still
		// holds that id, and its full resource name is appended to the decoded prefix.
		String missingId = rootView.getResources().getResourceName(id);
		byte[] message = {};
		byte[] key = ByteKeys.key;
		String text = StringDecoder.xorDecode(message, ByteKeys.key).concat(missingId);
		throw new NullPointerException(text);
	}

}
