/*
 * Holds at most one CountDownTimer; close() cancels it, clears the reference, and does nothing
 * when none is set.
 */
package com.caldevia.JapanVillage.view;

import android.os.CountDownTimer;

/**
 * 按钮倒计时的帮助类；close() 停止正在进行的倒计时。
 */
public class CountDownButtonHelper {
    private CountDownTimer countDownTimer;

    //停止倒计时
    public void close() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
