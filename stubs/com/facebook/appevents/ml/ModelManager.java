// Stand-in for the Facebook SDK's ModelManager.
package com.facebook.appevents.ml;

import java.io.File;

/**
 * A finished model download hands the file to the model and marks the task handler done.
 */
public class ModelManager {

    public static class TaskHandler {

        public Model model;
        public boolean done;

        public static class Companion {

            /**
             * The SDK's download-complete lambda (named b here). Static, because the app calls it on a
             * null Companion.
             */
            public static void b(TaskHandler handler, Model model, File file) {
                model.file = file;
                handler.model = model;
                handler.done = true;
            }
        }
    }
}
