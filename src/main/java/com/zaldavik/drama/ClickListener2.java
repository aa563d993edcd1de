package com.zaldavik.drama;

import android.view.View;

/**
 * Click event handler for a CellAdapter
 * CellAdapter 的点击事件处理器
 */
public final class ClickListener2 implements View.OnClickListener {

    /**
     * Handler type:
     * 处理器type：
     * 0 - sets ActionState.FIRST on the owner and refreshes its connection pool
     * 其它 - calls performSecondaryAction on the owner
     */
    public final int mode;
    /**
     * Owner class
     * 所属类
     */
    public final CellAdapter owner;

    /**
     * Constructor, pass the owner class and mode
     * 构造方法，传入所属类及 mode
     */
    public ClickListener2(CellAdapter adapter, int n) {
        mode = n;
        owner = adapter;
    }

    /**
     * Click event handler
     * 点击event处理器
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ActionState state = ActionState.FIRST;
                CellAdapter adapter = owner;
                adapter.setState(state);
                ConnectionPool pool = adapter.connectionPool;
                if (pool != null) {
                    pool.refresh();
                }
                break;
            default:
                owner.performSecondaryAction();
                break;
        }
    }
}
