/*
 * List holder that hosts a prebuilt content view. bind moves the ViewContent's view into this
 * item's container, onVHShow marks that content as shown once, and destroy drops the reference.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.json.JSONException;
import org.json.JSONObject;

public class CardViewHolder extends BaseViewHolder2 {

    /**
     * Set by bind only when the bound holder is a ViewContent; null before that and after destroy.
     */
    public ViewContent content;

    public CardViewHolder(View view) {
        super(view);
    }

    @Override
    public final void destroy() {
        if (this.content != null) {
            this.content = null;
        }
    }

    @Override
    public final void onVHShow() {
        ViewContent viewContent = this.content;
        // Runs at most once per content object, because the shown flag stays true after the first
        // pass; a holder with nothing bound exits here.
        if (viewContent == null || viewContent.shown) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.xorDecode(new byte[]{}, KeyBytes.keyData), this.content.payload);
        } catch (JSONException unused) {
        }
        this.content.shown = true;
    }

    @Override
    public final void bind(DataHolder2 dataHolder2, Object obj) {
        if (dataHolder2 instanceof ViewContent) {
            View view = this.itemView;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Clear earlier children so the container holds only the newly bound view.
                viewGroup.removeAllViews();
                View view2 = ((ViewContent) dataHolder2).view;
                // detach the content view from any previous holder before adding it here
                ViewParent parent = view2.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                }
                // -1 by -1 is MATCH_PARENT in both directions, so the content fills the item.
                viewGroup.addView(view2, new ViewGroup.LayoutParams(-1, -1));
            }
            this.content = (ViewContent) dataHolder2;
        }
    }
}
