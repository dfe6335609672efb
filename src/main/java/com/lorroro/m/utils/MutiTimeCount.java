/*
 * A CountDownTimer that disables a send button and shows the seconds left, then enables it again
 * with a resend label when time runs out; start() must be called for it to begin.
 */
package com.lorroro.m.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MutiTimeCount extends CountDownTimer {

    private TextView tvSend;

    public MutiTimeCount(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tvSend = tv;
    }

    @Override
    public void onFinish() {
        InitViewStatusUtil.setBtnStatus(tvSend, true);
        tvSend.setText("重新发送");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        InitViewStatusUtil.setBtnStatus(tvSend, false);
        // Integer division truncates, so 59999 ms left shows "59秒".
        tvSend.setText(millisUntilFinished / 1000 + "秒");
    }
}
