/*
 * Helps screens that lay out under the status bar: a head view is made exactly as tall as the bar,
 * so the content below it starts clear of the bar.
 */
package com.pellatro.moa.millionsofallies.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class BaseUtil {

    /**
     * For a screen drawn under the status bar: makes the bar transparent, and sizes the head view
     * to the bar's height and paints it with the colour resource.
     */
    public static void setHeadTop(Activity activity, View head, int colour) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The height comes from the platform's own dimen; when that id is not found (0), the head
        // collapses to height 0 instead of throwing.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = head.getLayoutParams();
        params.height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
        head.setLayoutParams(params);
        head.setBackgroundResource(colour);
    }
}
