/*
 * A CountDownTimer bound to one TextView. Each tick disables the view and shows the whole seconds
 * left, and finishing enables it again with the default label.
 */
package com.cq.mgs.util.widget

import android.os.CountDownTimer
import android.widget.TextView
import com.cq.mgs.R

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复“获取验证码”。
 */
class VerifyCodeTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val codeView: TextView
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        codeView.isEnabled = false
        codeView.isClickable = false
        // Integer division truncates: 59999 ms left shows as 59.
        codeView.text = codeView.context.getString(R.string.verify_code_countdown, millisUntilFinished / 1000)
    }

    override fun onFinish() {
        // Callers also call this to reset the button early, so the countdown is stopped here.
        cancel()
        codeView.isEnabled = true
        codeView.isClickable = true
        codeView.setText(R.string.login_get_verify_code)
    }
}
