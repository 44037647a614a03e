package com.paypal.pyplcheckout.utils

/**
 * Helper function to run a block without arguments only once.
 * Returns a lazy property delegate whose value is a lambda that runs [block]
 * through a [RunOnceDelegate].
 *
 * @return a lambda used to limit how many times an action can be executed.
 */
fun runOnce(block: () -> Unit): Lazy<() -> Unit> {
    return lazy {
        // Created inside lazy, which is synchronized by default, so every call through one
        // property shares this single delegate, even across threads.
        val delegate = RunOnceDelegate();
        { delegate.run(block) }
    }
}

/**
 * Same pattern for one argument: each call passes its own argument, but all calls on one property
 * share one delegate.
 */
fun <T> runOnce(block: (T) -> Unit): Lazy<(T) -> Unit> {
    return lazy {
        val delegate = RunOnceDelegate();
        { t ->
            delegate.run {
                block(t)
            }
        }
    }
}

fun <T1, T2> runOnce(block: (T1, T2) -> Unit):  Lazy<(T1, T2) -> Unit>  {
    return lazy {
        val delegate = RunOnceDelegate();
        { t1: T1, t2: T2 ->
            delegate.run {
                block(t1, t2)
            }
        }
    }
}

fun <T1, T2, T3> runOnce(block: (T1, T2, T3) -> Unit):  Lazy<(T1, T2, T3) -> Unit> {
    return lazy {
        val delegate = RunOnceDelegate();
        { t1: T1, t2: T2, t3: T3 ->
            delegate.run {
                block(t1, t2, t3)
            }
                }
    }
}

fun <T1, T2, T3, T4> runOnce(block: (T1, T2, T3, T4) -> Unit): Lazy<(T1, T2, T3, T4) -> Unit> {
    return lazy {
        val delegate = RunOnceDelegate();
        { t1: T1, t2: T2, t3: T3, t4: T4 ->
            delegate.run {
                block(t1, t2, t3, t4)
            }
        }
    }
}
