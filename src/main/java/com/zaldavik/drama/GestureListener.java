/*
 * Sends gesture callbacks to one FrameLayout owner whose type depends on mode. Mode 0 casts the
 * layout to Objepoll: scroll distance builds up in its slideOffset, and its scroll-over callback
 * fires once the total passes 100 or on a single tap. Any other mode casts to Redevlowe: onDown
 * returns its swipe-enabled flag, and every scroll calls its swipe action. The cast happens at
 * each event, so a layout of the wrong type for the mode throws ClassCastException at the first
 * gesture.
 */
package com.zaldavik.drama;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll;
import zalrono.sticrea.bolbonus.demolisti.possenou.Redevlowe;

/**
 * Gesture listener.
 * 手势监听器。
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Handler type: 0 for ScrollOverLayout, any other value for SwipeLayout.
     * 处理器type：0 对应 ScrollOverLayout，其它值对应 SwipeLayout。
     */
    public final int mode;
    /**
     * Owner FrameLayout, either ScrollOverLayout or SwipeLayout.
     * 拥有者 FrameLayout，可能是 ScrollOverLayout 或 SwipeLayout。
     */
    public final FrameLayout layout;

    /**
     * Constructor.
     * 构造器。
     */
    public GestureListener(FrameLayout data, int n) {
        super();
        this.mode = n;
        layout = data;
    }

    /**
     * Gesture down event.
     * 手势按下事件。
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        byte[] encoded;
        // GestureDetector.onTouchEvent returns this value for the down event. A view that returns
        // that result from its own onTouchEvent gets the rest of the gesture only when the value
        // is true. Mode 0 always returns true; other modes return true only while swipe is
        // enabled.
        switch (mode) {
            case 0:
                encoded = new byte[]{10};
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                return true;
            default:
                encoded = new byte[]{10};
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                return ((Redevlowe)this.layout).getSwipeEnabled();
        }
    }

    /**
     * Gesture fling event.
     * 手势快速滑动事件。
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        byte[] encoded;
        switch (mode) {
            case 0:
                encoded = new byte[]{10, 81};
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                // Both modes end in the default fling handling, which returns false, so flings are
                // never consumed.
                return super.onFling(e1, e2, velocityX, velocityY);
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * Gesture scroll event.
     * 手势滚动事件。
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        byte[] encoded;
        switch (mode) {
            case 0:
                encoded = new byte[]{10, 81};
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                Objepoll scrollLayout = (Objepoll)this.layout;
                // Accumulate vertical scroll and fire the callback once it passes 100
                // 累计纵向滚动，超过 100 时触发回调
                scrollLayout.slideOffset += distanceY;
                // Example: scroll steps with distanceY 40, 40 and 30 give totals of 40, 80 and
                // 110, so the callback fires on the third step. Negative distances lower the
                // total, and slideOffset is not reset in this method.
                if (scrollLayout.slideOffset > 100.0F) {
                    scrollLayout.invokeAndClearScrollOverCallback();
                }
                // The scroll counts as consumed whether or not the threshold was reached.
                return true;
            default:
                encoded = new byte[]{10, 81};
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                ((Redevlowe)this.layout).triggerSwipeAction();
                return true;
        }
    }

    /**
     * Gesture single tap up event.
     * 手势单击抬起事件。
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        byte[] encoded;
        switch (mode) {
            case 0:
                encoded = new byte[]{10};
                StringDecoder.xorDecode(encoded, ByteKeys.key);
                ((Objepoll)this.layout).invokeAndClearScrollOverCallback();
                return super.onSingleTapUp(e);
            default:
                return super.onSingleTapUp(e);
        }
    }
}
