// Stand-in for the Facebook SDK's on-device ML Model.
package com.facebook.appevents.ml;

import java.io.File;

/**
 * A model file once downloaded.
 */
public class Model {

    public File file;
}
