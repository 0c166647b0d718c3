/*
 * Builds a centered, vertical LinearLayout holding an image above a text view, and exposes all
 * three as public fields. Sizes and position come from USizeManagement.getSize(). Index 0 is used
 * for horizontal values and index 1 for vertical ones, and integer division is used throughout.
 */
package com.torvira.baarnet.CustomView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.USizeManagement;

public class TopTextIcon {
    public MTextView mTextView;
    public LinearLayout linearLayout;
    public AppCompatImageView imageView;
    public TopTextIcon(Context context){
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        // The image is a square whose side is a quarter of size 0. For example, 1080 gives 270.
        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(USizeManagement.getSize().get(0)/4,USizeManagement.getSize().get(0)/4);
        // The text area has a fixed height of 100 pixels and wraps its width.
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,100);
        mTextView = new MTextView(context);
        // Generated ids let these views be told apart from other views at runtime.
        mTextView.setId(View.generateViewId());
        mTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(context.getResources().getColor(R.color.WHITE_ALPHA_100));
        imageView = new AppCompatImageView(context);
        imageView.setId(View.generateViewId());
        linearLayout.addView(imageView,params1);
        linearLayout.addView(mTextView,params2);
        // x = size0/2 − size0/8. With 1080 this is 540 − 135 = 405, so a 270-wide image spans 405
        // to 675 and is centered.
        linearLayout.setX(USizeManagement.getSize().get(0)/2 - USizeManagement.getSize().get(0)/8);
        // y = size1/3 − size1/4, which is about a twelfth of size 1. For example, 1920 gives 640 −
        // 480 = 160.
        linearLayout.setY(USizeManagement.getSize().get(1)/3 - USizeManagement.getSize().get(1)/4);

    }
}
