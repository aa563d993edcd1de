/*
 * Click handler that acts on a ConnectionOwner, choosing the action by the code fixed at
 * construction.
 */
package com.zaldavik.drama;

import android.view.View;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int action;
    public final ConnectionOwner owner;

    public ClickActionListener2(ConnectionOwner connectionOwner, int i) {
        this.action = i;
        this.owner = connectionOwner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ConnectionOwner connectionOwner = this.owner;
        switch (i) {
            case 0:
                // Action 0 first resets the owner to the DEFAULT state and then closes its pool if
                // one exists. A null pool is skipped.
                ConnectionState initialServiceState = ConnectionState.DEFAULT;
                connectionOwner.attach(initialServiceState);
                ConnectionPool connectionPool = connectionOwner.connectionPool;
                if (connectionPool != null) {
                    connectionPool.close();
                    return;
                }
                return;
            default:
                // Any code other than 0 releases the owner.
                connectionOwner.release();
                return;
        }
    }
}
