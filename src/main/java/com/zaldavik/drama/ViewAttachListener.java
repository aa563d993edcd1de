package com.zaldavik.drama;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

/**
 * OnAttachStateChangeListener implementation that handles view attach/detach events.
 * Dispatches the matching action when a view is attached to or detached from a window.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    
    public final ArgumentBuilder chain;
    public final Metadata2 attachAction;
    public final Metadata2 detachAction;
    public final List hooks;
    // When true the action is dispatched directly, otherwise it is posted as a task
    public final boolean isAttach;
    public final BridgeResponder source;
    public final BridgeContext logger;
    
    /**
     * Constructs a new ViewAttachListener with callback handlers.
     * 
     * @param chain Builder of the action arguments
     * @param attachAction Action to dispatch on view attach
     * @param detachAction Action to dispatch on view detach
     * @param hooks List used to build the arguments
     * @param isAttach Whether to dispatch directly instead of posting a task
     * @param source Responder the action is dispatched to
     * @param logger Context used for dispatching and error logging
     */
    public ViewAttachListener(ArgumentBuilder chain, Metadata2 attachAction, 
                             Metadata2 detachAction, List hooks, 
                             boolean isAttach, BridgeResponder source, BridgeContext logger) {
        this.chain = chain;
        this.attachAction = attachAction;
        this.detachAction = detachAction;
        this.hooks = hooks;
        this.isAttach = isAttach;
        this.source = source;
        this.logger = logger;
    }

    /**
     * Called when view is attached to window.
     * 
     * @param v The attached view
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        dispatch(attachAction, v);
    }

    /**
     * Called when view is detached from window.
     * 
     * @param v The detached view
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {
        dispatch(detachAction, v);
    }
    
    /**
     * Builds the arguments and dispatches the given action; failures are logged.
     */
    public final void dispatch(Metadata2 action, View sourceView) {
        BridgeContext logger = this.logger;
        try {
            ArrayList args = ArgumentBuilder.build(chain, hooks, new Object[]{this, sourceView});
            if (isAttach) {
                BridgeResponder source = this.source;
                action.getClass();
                action.dispatch(source, source.options, logger, args);
                return;
            }
            ThreadHelper.runOffMainThread(new DispatchTask(this, action, args, 24));
            return;
        } catch (Throwable e) {
            CommonUtils.logThrowable(logger.getTag(),
                    StringFog.decrypt("",
                    "") + action.name, e, false);
            return;
        }
    }
}
