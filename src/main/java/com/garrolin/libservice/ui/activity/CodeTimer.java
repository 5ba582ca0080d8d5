package com.garrolin.libservice.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "get code" button of the phone screens: after a code is sent it counts the 60 s before
 * another may be asked ("重新获取(59s)"), disabled meanwhile, then offers "重新获取".
 */
class CodeTimer {
    private static final long WAIT_MS = 60_000;

    private final TextView button;
    private CountDownTimer timer;

    CodeTimer(TextView button) {
        this.button = button;
    }

    void start() {
        cancel();
        button.setEnabled(false);
        timer = new CountDownTimer(WAIT_MS, 1000) {
            @Override
            public void onTick(long left) {
                button.setText("重新获取(" + ((left + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                button.setText("重新获取");
                button.setEnabled(true);
            }
        }.start();
    }

    void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
