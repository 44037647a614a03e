/*
 * Holds a callback and a boolean, and passes both with the listener to one of two static methods
 * of a_2: caseId 0 selects Y and any other value selects i.
 */
package com.applovin.exoplayer2.a;

// Forwards a listener event carrying a boolean; caseId selects the handler.
public final class o0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {

    public final int caseId;
    public final b_2.a_2 callback;
    public final boolean value;

    public o0_2(b_2.a_2 callback, boolean value, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.caseId) {
            case 0:
                a_2.Y(this.callback, this.value, (b_2) listener);
                return;
            default:
                a_2.i(this.callback, this.value, (b_2) listener);
                return;
        }
    }
}
