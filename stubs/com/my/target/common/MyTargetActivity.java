// Stand-in for the myTarget SDK's MyTargetActivity: the activity it shows full-screen ads in.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
