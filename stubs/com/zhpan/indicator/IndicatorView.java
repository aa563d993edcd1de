// Stand-in for the zhpan banner library's page indicator (com.zhpan.indicator), which no registry
// here serves: a row of dots or bars, the current one wider and in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    /** Styles: 0 circle, 2 dash, 4 round rectangle. */
    private int style;
    private int slideMode;
    private int pageSize;
    private int currentPosition;
    private float offset;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth;
    private int checkedWidth;
    private int sliderHeight;
    private int sliderGap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = sliderHeight = (int) (8 * density);
        sliderGap = (int) (8 * density);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        this.offset = 0f;
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSliderHeight(int height) {
        this.sliderHeight = height;
    }

    public void setSliderGap(int gap) {
        this.sliderGap = gap;
    }

    public void notifyDataChanged() {
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        setCurrentPosition(position);
        invalidate();
    }

    /** Smooth slide modes move the checked bar along with the finger. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != 0 && pageSize > 1) {
            currentPosition = position % pageSize;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(pageSize, 0);
        int width = count == 0 ? 0 : (count - 1) * (normalWidth + sliderGap) + checkedWidth;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) return;
        float top = getPaddingTop();
        float radius = style == 2 ? 0f : sliderHeight / 2f;
        float left = getPaddingLeft();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float width = checked ? checkedWidth - (checkedWidth - normalWidth) * offset : normalWidth;
            if (i == (currentPosition + 1) % pageSize && offset > 0f) {
                width = normalWidth + (checkedWidth - normalWidth) * offset;
            }
            paint.setColor(checked ? checkedColor : normalColor);
            rect.set(left, top, left + width, top + sliderHeight);
            if (style == 0) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), sliderHeight / 2f, paint);
            } else {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            left += width + sliderGap;
        }
    }
}
