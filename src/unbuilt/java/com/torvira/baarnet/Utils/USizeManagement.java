/*
 * Returns the default display's size in pixels as a two-element list, width first, then height,
 * using the application-wide context. If the window manager or display is unavailable, both values
 * stay 0 from the unfilled metrics object.
 */
package com.torvira.baarnet.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.torvira.baarnet.BaarnetApp;

import java.util.ArrayList;

public class USizeManagement {

    public static ArrayList<Integer> getSize(){
        WindowManager wm = (WindowManager) BaarnetApp.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm != null ? wm.getDefaultDisplay() : null;
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (display != null) {
          display.getMetrics(outMetrics);
        }
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;

        ArrayList<Integer> screenSize = new ArrayList<>();
        screenSize.add(screenWidth);
        screenSize.add(screenHeight);
        return screenSize;
    }
}
