// Stand-in for the PayPal checkout SDK's Events bus.
package com.paypal.pyplcheckout.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps, in order, what is fired on it.
 */
public class Events {

    public final List<Object> fired = new CopyOnWriteArrayList<>();

    public void fire(Object event) {
        fired.add(event);
    }
}
