/*
 * A deferred action on a ListFragment, chosen by kind. Kind 0 builds an ItemAdapter on the child
 * fragment manager, initializes it and styles it with the binding root's context. Kind 1 builds a
 * GridAdapter over the fragment's data state with a CellAdapter linked back to the fragment. Any
 * other kind calls loadData and returns Unit.
 */
package com.zaldavik.drama;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyFragmentFactory implements Function0 {
  public final int kind;

  public final ListFragment fragment;

  public LazyFragmentFactory(ListFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    ListFragment fragment = this.fragment;
    switch (this.kind) {
      case 0: {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        ItemAdapter adapter = new ItemAdapter(childFragmentManager);
        adapter.initialize();
        // This reads the binding's root view, so kind 0 relies on the fragment's binding being
        // available when invoke runs.
        AdapterStyler.applyContext(adapter, ((FragmentListBinding) fragment.getBinding()).rootView.getContext());
        return adapter;
      }
      case 1: {
        ItemAdapter dataState = fragment.getDataState();
        CellAdapter adapt = new CellAdapter();

        // The cell adapter's pool points back at this same fragment, with kind 15.
        adapt.connectionPool = new ConnectionPool(fragment, 15);
        return new GridAdapter(dataState, adapt);
      }
      default:
        fragment.loadData();
        return Unit.INSTANCE;
    }
  }
}
