package com.telvafen.byteplus.shortplay.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zaldavik.drama.KeyBytes;
import com.zaldavik.drama.PSSeekBarListener;
import com.zaldavik.drama.SizeResolver;
import com.zaldavik.drama.HiddenColor;
import com.zaldavik.drama.StringDecoder;

public class PSSeekBar extends View {
    public PSSeekBar(Context context) {
        super(context);
        initDefaults();
    }

    public PSSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public PSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    public int max;
    public int progress;
    public int normalRadius;
    public int dragRadius;
    public int currentRadius;
    public Paint paint;
    public int backgroundColor;
    public int progressColor;

    public final RectF backgroundRect = new RectF();
    public final RectF progressRect = new RectF();

    // 滑块圆心坐标
    public float thumbX = 0;
    public float thumbY = 0;

    public boolean dragging;
    public int touchSlop;
    public float touchDownX;
    public float touchDownY;

    public PSSeekBarListener seekBarChangeListener;

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress, boolean fromUser) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }
        if (this.progress != progress) {
            this.progress = progress;
            updateProgressRects();
            invalidate();
            PSSeekBarListener listener = this.seekBarChangeListener;
            if (listener != null) {
                listener.onProgressChanged(progress, fromUser);
            }
        }
    }

    public void setSeekBarChangeListener(PSSeekBarListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        this.currentRadius = dragging ? this.dragRadius : this.normalRadius;
        updateProgressRects();
        this.invalidate();
    }

    public final void updateProgressRects() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || max == 0) {
            return;
        }
        float fraction = progress * 1F / max;
        if (fraction <= 0) {
            fraction = 0;
        } else if (fraction > 1) {
            fraction = 1;
        }
        // 计算背景和进度区域
        backgroundRect.set(0, height - currentRadius / 2F - currentRadius, width, height - currentRadius / 2F);
        progressRect.set(0, height - currentRadius / 2F - currentRadius, width * fraction, height - currentRadius / 2F);
        // 计算滑块圆心 X 坐标
        thumbX = progressRect.right;
        // 边界处理：防止圆超出控件左边界
        if (thumbX < currentRadius) {
            thumbX = currentRadius;
        }
        // 滑块圆心 Y 坐标
        thumbY = height - currentRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(backgroundRect, currentRadius, currentRadius, paint);
        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, currentRadius, currentRadius, paint);
        canvas.drawCircle(thumbX, thumbY, currentRadius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateProgressRects();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int viewWidth = getWidth();
        if (max <= 0) {
            return false;
        }
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getActionMasked()) {
            // 手指按下事件
            case MotionEvent.ACTION_DOWN: {
                touchDownX = touchX;
                touchDownY = touchY;
                break;
            }
            // 手指滑动事件（处理拖动逻辑）
            case MotionEvent.ACTION_MOVE: {
                float deltaX = touchX - touchDownX;
                float deltaY = touchY - touchDownY;
                if (!dragging) {
                    // 判断是否为拖动：水平滑动距离超过触摸阈值且超过垂直距离的 35%，或总滑动距离超过阈值且以水平方向为主
                    boolean now = (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY) * 0.35F) || (((deltaX * deltaX) + (deltaY * deltaY)) > (touchSlop * touchSlop) && (Math.abs(deltaX) >= Math.abs(deltaY)));
                    if (now) {
                        setDragging(true);
                        // 通知开始拖动
                        if (seekBarChangeListener != null) {
                            seekBarChangeListener.onStartTrackingTouch(this);
                        }
                        // 计算新的进度值
                        int newProgress = (int) (touchX / viewWidth * max);
                        setProgress(newProgress, true);
                    }
                } else {
                    // 继续拖动，更新进度
                    int newProgress = (int) (touchX / viewWidth * max);
                    setProgress(newProgress, true);
                }
                break;
            }
            // 手指抬起（ACTION_UP）或事件取消（ACTION_CANCEL）
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // 未触发拖动但有抬起事件，视为点击事件
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float deltaX = touchX - touchDownX;
                    float deltaY = touchY - touchDownY;
                    boolean now = (((deltaX * deltaX) + (deltaY * deltaY)) <= (touchSlop * touchSlop));
                    if (now) {
                        int newProgress = (int) (touchDownX / viewWidth * max);
                        if (seekBarChangeListener != null) {
                            seekBarChangeListener.onStartTrackingTouch(this);
                        }
                        setProgress(newProgress, true);
                        if (seekBarChangeListener != null) {
                            seekBarChangeListener.onStopTrackingTouch(this);
                        }
                        return true;
                    }
                }
                // 拖动进行中，表示结束拖动
                if (dragging && seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(this);
                }
                setDragging(false);
                break;
            }
        }
        return true;
    }

    public final void initDefaults() {
        normalRadius = SizeResolver.dpToPx(getContext(), 2);
        currentRadius = normalRadius;
        dragRadius = normalRadius * 2;
        paint = new Paint();
        String ds = StringDecoder.xorDecode(new byte[]{}, KeyBytes.data);
        backgroundColor = HiddenColor.parse(ds, Color.DKGRAY);
        String ds2 = StringDecoder.xorDecode(new byte[]{}, KeyBytes.data);
        progressColor = HiddenColor.parse(ds2, Color.WHITE);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
}
