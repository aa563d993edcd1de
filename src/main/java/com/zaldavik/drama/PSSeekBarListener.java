package com.zaldavik.drama;

import com.telvafen.byteplus.shortplay.api.view.PSSeekBar;

/** Told of a PSSeekBar's progress changes and of the start and end of a drag on it. */
public interface PSSeekBarListener {
    void onProgressChanged(int progress, boolean fromUser);

    void onStartTrackingTouch(PSSeekBar seekBar);

    void onStopTrackingTouch(PSSeekBar seekBar);
}
