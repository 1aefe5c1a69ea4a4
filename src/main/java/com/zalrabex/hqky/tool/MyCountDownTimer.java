package com.zalrabex.hqky.tool;

import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Counts down on the get-code button, which stays disabled until the time is up; finishing early
 * stops the count.
 */
public class MyCountDownTimer extends CountDownTimer {
    private AppCompatButton button;
    private CharSequence text;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setAppCompatButton(AppCompatButton button) {
        this.button = button;
        text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        cancel();
        button.setEnabled(true);
        button.setText(text);
    }
}
