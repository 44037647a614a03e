// Stand-in for AppLovin's bundled ExoPlayer CompositeMediaSource (named e_2, with BaseMediaSource here): a source made of child sources by id.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.k.aa_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class e_2<T> implements p_2 {

    private final List<Caller> callers = new ArrayList<>();
    private final Map<T, Child> children = new HashMap<>();
    private aa_2 transferListener;
    private ba_2 timeline;

    private final class Child {
        final p_2 source;
        final Caller caller;

        Child(p_2 source, Caller caller) {
            this.source = source;
            this.caller = caller;
        }
    }

    @Override
    public final void prepareSource(Caller caller, aa_2 transferListener) {
        callers.add(caller);
        if (callers.size() == 1) {
            a(transferListener);
        } else if (timeline != null) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void releaseSource(Caller caller) {
        callers.remove(caller);
        if (callers.isEmpty()) {
            timeline = null;
            c();
        }
    }

    /** prepareSourceInternal: the transfer listener for the children. */
    public void a(aa_2 transferListener) {
        this.transferListener = transferListener;
    }

    /** releaseSourceInternal: releases every child. */
    public void c() {
        for (Child child : children.values()) {
            child.source.releaseSource(child.caller);
        }
        children.clear();
    }

    /** refreshSourceInfo: the source's new timeline goes to its callers. */
    protected final void a(ba_2 timeline) {
        this.timeline = timeline;
        for (Caller caller : new ArrayList<>(callers)) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    /** prepareChildSource: the child's timelines reach a(id, child, timeline). */
    protected final void a(T id, p_2 source) {
        Caller caller = (child, childTimeline) -> a(id, child, childTimeline);
        children.put(id, new Child(source, caller));
        source.prepareSource(caller, transferListener);
    }

    @Override
    public void e() {
        for (Child child : children.values()) {
            child.source.e();
        }
    }

    /** The child's period id as this source's period id. */
    public p_2.a_2 a(T id, p_2.a_2 childId) {
        return childId;
    }

    /** onChildSourceInfoRefreshed. */
    public abstract void a(T id, p_2 source, ba_2 timeline);
}
