// Stand-in for the Appodeal SDK's S2SAdTask: a server-to-server ad task; success does nothing.
package com.appodeal.ads.unified.tasks;

public class S2SAdTask {

    public void notifySuccess(Object result) {
    }
}
