/*
 * Click listener whose kind, set at construction, picks the SearchView action: 0 hides the view, 1
 * clears its text, and any other value shows it.
 */
package com.zaldavik.drama;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener{
    public final SearchView searchView;
    public final int kind;

    public SearchViewClickListener(SearchView searchView,int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {

        switch (kind){
            case 0:{
                searchView.hide();
                break;
            }
            case 1:{
                searchView.clearText();
                // After clearing, focus and the keyboard are requested only when the view is set
                // to show the keyboard automatically.
                if (searchView.isAutoShowKeyboard()) {
                    searchView.requestFocusAndShowKeyboard();
                }
                break;
            }
            default:{
                searchView.show();
                break;
            }
        }
    }
}
