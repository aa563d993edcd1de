package com.telvafen.byteplus.shortplay.api.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldavik.drama.ExecutionContext;
import com.zaldavik.drama.KeyBytes;
import com.zaldavik.drama.PSSeekBarListener;
import com.zaldavik.drama.SizeResolver;
import com.zaldavik.drama.HiddenColor;
import com.zaldavik.drama.StringDecoder;

/**
 * 视频进度条
 */
public class PSVideoProgressBar extends FrameLayout implements Handler.Callback {

    public PSVideoProgressBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public PSVideoProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PSVideoProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public PSSeekBar seekBar;
    public LinearLayout timeContainer;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public boolean dragging;
    public PSSeekBarListener seekBarChangeListener;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // 消息 1：退出拖动状态
        if (msg.what == 1) {
            showDragState(false);
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public void setMaxSeconds(int maxSeconds) {
        seekBar.setMax(maxSeconds);

        long min = maxSeconds / 60;
        long sec = maxSeconds % 60;
        long[] times = new long[]{min, sec};

        StringBuilder mTotalTime = new StringBuilder();

        // 更新 Total time
        if (times[0] > 9) {
            mTotalTime.append(times[0]);
        } else {
            mTotalTime.append(0).append(times[0]);
        }
        mTotalTime.append(StringDecoder.xorDecode(new byte[]{}, KeyBytes.data));
        // 更新 Total time
        if (times[1] > 9) {
            mTotalTime.append(times[1]);
        } else {
            mTotalTime.append(0).append(times[1]);
        }
        totalTimeView.setText(mTotalTime.toString());

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void setProgressSeconds(int seconds) {
        if (dragging) {
            return;
        }
        // 更新进度
        seekBar.setProgress(seconds, false);

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void setSeekBarChangeListener(PSSeekBarListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    public void showDragState(boolean dragging) {
        if (seekBar == null) {
            return;
        }
        seekBar.setDragging(dragging);
    }

    public void updateSeekTip(long seconds) {
        long min = seconds / 60;
        long sec = seconds % 60;
        long[] times = new long[]{min, sec};
        StringBuilder mCurrentTime = new StringBuilder();
        // 更新 Current time
        if (times[0] > 9) {
            mCurrentTime.append(times[0]);
        } else {
            mCurrentTime.append(0).append(times[0]);
        }
        mCurrentTime.append(StringDecoder.xorDecode(new byte[]{}, KeyBytes.data));
        // 更新 Current time
        if (times[1] > 9) {
            mCurrentTime.append(times[1]);
        } else {
            mCurrentTime.append(0).append(times[1]);
        }
        currentTimeView.setText(mCurrentTime.toString());
    }

    public final void initView() {
        setVisibility(INVISIBLE);

        // Init SeekTip
        timeContainer = new LinearLayout(getContext());
        LayoutParams llp = new LayoutParams(-1, -2);
        llp.gravity = Gravity.BOTTOM;
        llp.bottomMargin = SizeResolver.dpToPx(getContext(), 120);
        timeContainer.setGravity(Gravity.CENTER);
        timeContainer.setOrientation(LinearLayout.HORIZONTAL);
        timeContainer.setVisibility(GONE);
        addView(timeContainer, llp);

        // Init ProgressLayout current time
        currentTimeView = new TextView(getContext());
        LinearLayout.LayoutParams icvlp = new LinearLayout.LayoutParams(0, -2);
        icvlp.weight = 1;
        currentTimeView.setGravity(Gravity.RIGHT);
        currentTimeView.setTextColor(Color.WHITE);
        currentTimeView.setTextSize(22);
        timeContainer.addView(currentTimeView, icvlp);

        // Init ProgressLayout time separator
        TextView ctv = new TextView(getContext());
        ctv.setPadding(SizeResolver.dpToPx(getContext(), 14), 0, SizeResolver.dpToPx(getContext(), 14), 0);
        ctv.setText(StringDecoder.xorDecode(new byte[]{19}, KeyBytes.data));
        int color = HiddenColor.parse(StringDecoder.xorDecode(new byte[]{}, KeyBytes.data), Color.LTGRAY);
        ctv.setTextColor(color);
        ctv.setTextSize(22);
        timeContainer.addView(ctv, new LinearLayout.LayoutParams(-2, -2));

        // Init ProgressLayout total time
        totalTimeView = new TextView(getContext());
        totalTimeView.setGravity(Gravity.LEFT);
        totalTimeView.setTextColor(color);
        totalTimeView.setTextSize(22);
        LinearLayout.LayoutParams itlp = new LinearLayout.LayoutParams(0, -2);
        itlp.weight = 1;
        timeContainer.addView(totalTimeView, itlp);

        // Init ProgressBar
        seekBar = new PSSeekBar(getContext());
        LayoutParams pblp = new LayoutParams(-1, SizeResolver.dpToPx(getContext(), 40));
        pblp.gravity = Gravity.BOTTOM;
        pblp.leftMargin = pblp.rightMargin = SizeResolver.dpToPx(getContext(), 24);
        addView(seekBar, pblp);

        seekBar.setSeekBarChangeListener(new ExecutionContext(this));
    }
}
