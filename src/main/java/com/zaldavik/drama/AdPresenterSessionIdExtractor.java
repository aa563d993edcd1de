/*
 * Takes an argument list and returns one value from it. The first argument is cast to AdPresenter
 * and its session id is returned, after a getClass call that fails on a null owner.
 */
package com.zaldavik.drama;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class AdPresenterSessionIdExtractor implements ArgFunction {

    public final AdRecord owner;

    public AdPresenterSessionIdExtractor(AdRecord owner2) {
        this.owner = owner2;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext div2View) {
        AdPresenter adPresenter = (AdPresenter) args.get(0);
        // getClass throws NullPointerException when owner is null, so a missing owner fails here
        // instead of returning a value.
        this.owner.getClass();
        return adPresenter.getSessionId();
    }
}
