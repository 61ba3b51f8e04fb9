/*
 * Launch activity that passes "43", the splash drawable and the name "KATU News" to MainActivity.
 */
package com.norlezo.katu;

import com.norlezo.common.app.MainActivity;

public class LaunchActivity extends MainActivity {
    public LaunchActivity() {
	super("43", R.drawable.x_splash, "KATU News");
    }
}
