package com.zalralor.framework;

import android.app.TabActivity;

/**
 * Tab parent of the app's screens. AbstractActivity hands the options menu of a screen hosted in
 * one to it.
 */
public abstract class AbstractTabActivityII extends TabActivity {
}
