/*
 * Drives a "get code" button. start disables the view and begins a CountDownTimer whose ticks show
 * the remaining seconds. When the timer finishes, or cancels is called, reset re-enables the view
 * and restores the original text. The timer is built once and can be started again after it ends.
 */
package com.zaldelor.steward.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字。
 */
public class CountDownUtils {

    private final TextView textView;
    private final String text;
    private final CountDownTimer timer;

    /**
     * @param totalSeconds    倒计时总秒数
     * @param intervalSeconds 刷新间隔秒数
     */
    public CountDownUtils(TextView textView, String text, int totalSeconds, int intervalSeconds) {
        this.textView = textView;
        this.text = text;
        // The seconds are multiplied by a long literal, so large totals do not overflow int.
        timer = new CountDownTimer(totalSeconds * 1000L, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms gives (59400 + 999) / 1000 = 60.
                CountDownUtils.this.textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        textView.setEnabled(false);
        timer.start();
    }

    /**
     * 取消倒计时并恢复按钮
     */
    public void cancels() {
        // cancel does not trigger onFinish, so the button is restored explicitly here.
        timer.cancel();
        reset();
    }

    private void reset() {
        textView.setEnabled(true);
        textView.setText(text);
    }
}
