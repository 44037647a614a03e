// Stand-in for the PayPal checkout SDK's RunOnceDelegate: runs the first block it is handed and
// ignores every later call.
package com.paypal.pyplcheckout.utils

import java.util.concurrent.atomic.AtomicBoolean

class RunOnceDelegate {
    private val ran = AtomicBoolean(false)

    fun run(block: () -> Unit) {
        if (ran.compareAndSet(false, true)) {
            block()
        }
    }
}
