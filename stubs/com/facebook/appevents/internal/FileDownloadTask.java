// Stand-in for the Facebook SDK's FileDownloadTask.
package com.facebook.appevents.internal;

import java.io.File;

/**
 * Only its completion callback is named.
 */
public class FileDownloadTask {

    public interface Callback {
        void onComplete(File file);
    }
}
