/*
 * Counts down on the main coroutine scope: start reports the current value, then repeatedly
 * subtracts interval, waits interval milliseconds and reports again until remaining is zero or
 * below, then calls closeFunction.
 */
package com.cq.mgs.util.widget

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownTimer(
    private var remaining: Long,
    private val interval: Long,
    val changeFunction: (Long) -> Unit,
    val closeFunction: () -> Unit,
) {
    private var job: Job? = null

    fun start() {
        changeFunction(remaining)
        job = MainScope().launch {
            while (remaining > 0) {
                // e.g. with remaining 3000 and interval 1000 the reports are 3000, 2000, 1000, 0;
                // if interval does not divide remaining, the last report is negative.
                remaining -= interval
                delay(interval)
                changeFunction(remaining)
            }
            closeFunction()
        }
    }

    fun cancel() {
        // Stopping early still calls closeFunction.
        job?.cancel()
        closeFunction()
    }
}
