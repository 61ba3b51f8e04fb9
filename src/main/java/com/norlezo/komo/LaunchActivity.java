/*
 * Launch activity that passes "42", the splash drawable and the name "KOMO News" to MainActivity.
 */
package com.norlezo.komo;

import com.norlezo.common.app.MainActivity;

public class LaunchActivity extends MainActivity {
    public LaunchActivity() {
	super("42", R.drawable.x_splash, "KOMO News");
    }
}
