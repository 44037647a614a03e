/*
 * Checks the Kotlin runOnce helper from Java. It wraps a block in a Lazy function, and however
 * often that function is called, the block runs only for the first call and only sees that call's
 * argument.
 */
package com.paypal.pyplcheckout.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class RunOnceTest {

    @Test
    public void aRunOnceWrapperRunsItsBlockOnceHoweverOftenItIsCalled() {
        // A one-element array gives the lambda a counter it can change.
        int[] runs = {0};
        Lazy<Function0<Unit>> once = RunOnceDelegateKtKt.runOnce(() -> {
            runs[0]++;
            return Unit.INSTANCE;
        });
        // getValue is called before each invoke, so a count of 1 shows the once rule holds across
        // repeated lookups as well as repeated calls.
        once.getValue().invoke();
        once.getValue().invoke();
        once.getValue().invoke();
        assertEquals(1, runs[0]);
    }

    @Test
    public void onlyTheFirstCallsArgumentReachesTheBlock() {
        List<String> seen = new ArrayList<>();
        Lazy<Function1<String, Unit>> once = RunOnceDelegateKtKt.runOnce((String value) -> {
            seen.add(value);
            return Unit.INSTANCE;
        });
        once.getValue().invoke("first");
        // The second argument is dropped because the block has already run.
        once.getValue().invoke("second");
        assertEquals(List.of("first"), seen);
    }
}
