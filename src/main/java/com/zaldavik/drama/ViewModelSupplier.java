/*
 * No-argument Kotlin callback bound to an ExploreFragment. Kind 0 reloads the fragment's view
 * model, passing true to load. Any other kind returns the ListViewModel scoped to the fragment.
 */
package com.zaldavik.drama;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {
   public final int kind;
   public final ExploreFragment owner;

   public ViewModelSupplier(ExploreFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            ExploreFragment fragment = this.owner;
            fragment.getViewModel().load(true);
            return Unit.INSTANCE;
         default:
            // ViewModelProvider returns the instance already created for this fragment if there is
            // one, so repeated calls share it.
            return (ListViewModel)(new ViewModelProvider(this.owner)).get(ListViewModel.class);
      }
   }
}
