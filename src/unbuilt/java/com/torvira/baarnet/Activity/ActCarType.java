/*
 * Lets the user pick a vehicle type for the shared Order singleton from a radio group whose seven
 * buttons are labelled from two parallel string arrays. onCreate reverses both arrays before
 * layoutSubViews, so every index used later (labels, rgIndex, onClick) refers to the reversed
 * order. layoutSubViews reads the order's package_type, vehicle_type and orderStep, possibly hides
 * one option, preselects a saved choice and advances orderStep. onClick then writes the chosen
 * label back as vehicle_type and, depending on the step set earlier, either opens
 * ActSelectLocations or just closes.
 */
package com.torvira.baarnet.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.OrderSteps;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActCarType extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private Button btnVerify;
    private ViewGroup lytRoot;
    private String[] itemsFirstLine = {"کامیونت مسقف 6 متری", "کامیونت مسقف 4 متری", "خاور روباز", "نیسان", "مزدا", "وانت پیکان", "وانت پراید",};
    private String[] itemsSecondLine = {"حداکثر وزن بار 4 هزار کیلوگرم", "حداکثر وزن بار 3 هزار کیلوگرم", "حداکثر وزن بار 4 هزار کیلوگرم", "حداکثر وزن بار 2 هزار کیلوگرم", "حداکثر وزن بار 1000 کیلوگرم", "حداکثر وزن بار 600 کیلوگرم", "حداکثر وزن بار 500 کیلوگرم"};

    /**
     * Position of the checked child in the radio group; stays 0 until onCheckedChanged runs.
     */
    private int checkedIndex;

    /**
     * Button ids in child order, so radioIDs[k] is the button whose label is itemsFirstLine[k].
     */
    private int[] radioIDs = new int[]{
            R.id.o1,
            R.id.o2,
            R.id.o3,
            R.id.o4,
            R.id.o5,
            R.id.o6,
            R.id.o7
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Arrays.asList is backed by the array, so the reverse also changes the original array;
        // toArray then makes a fresh copy. With seven entries, index 0 ends up holding the former
        // index 6.
        List<String> itemsFirstLineRev = Arrays.asList(itemsFirstLine);
        Collections.reverse(itemsFirstLineRev);
        itemsFirstLine = itemsFirstLineRev.toArray(new String[0]);
        List<String> itemsSecondLineRev = Arrays.asList(itemsSecondLine);
        Collections.reverse(itemsSecondLineRev);
        itemsSecondLine = itemsSecondLineRev.toArray(new String[0]);
        setContentView(R.layout.act_car);
        layoutSubViews();
        setFonts();
    }

    private void setFonts(){
        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    private void layoutSubViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        lytRoot = findViewById(R.id.parent);
        btnVerify = findViewById(R.id.btn_ok);


        Drawable d = getResources().getDrawable(R.drawable.ic_request_icon_white);
        // setCompoundDrawables draws nothing for a drawable without bounds, so a fixed 56 by 56
        // pixel box is set first.
        d.setBounds(0, 0, 56, 56);

        AppCompatTextView toolbarTitle = findViewById(R.id.tv_titles);
        toolbarTitle.setCompoundDrawables(null, null, d, null);

        TextView headerTitle = findViewById(R.id.header_title);
        // The header shows the enum name of the current step, read before this method changes
        // orderStep below.
        headerTitle.setText(Order.getInstance().orderStep.toString());


        {
            headerTitle.setVisibility(View.VISIBLE);
            String tandr_fontName = getResources().getString(R.string.fontIranSansName_regular);
            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), tandr_fontName);
            headerTitle.setTypeface(myCustomFont);

        }


        final RadioGroup rg = findViewById(R.id.main_radio_group);
        rg.setOnCheckedChangeListener(this);


        if (Order.getInstance().order.get("package_type") != null)
            if (Order.getInstance().order.get("package_type").equalsIgnoreCase("اثاثیه منزل")) {
                // Marks child 4 to be hidden and disabled for this package type; disable is -1
                // otherwise.
                disable = 4;
            }

        for (int i = 0; i < rg.getChildCount(); i++) {
            if (itemsFirstLine[i] != null)
                if (itemsSecondLine != null) {
                    try {
                        ((RadioButton) rg.getChildAt(i)).setText(Utils.english_to_persian(getSpannableText(i).toString()));

                    } catch (Exception e) {

                    }
                    if (disable == 4)
                        if (i == disable)
                            rg.getChildAt(i).setVisibility(View.GONE);
                }
        }
        if (disable == 4)
            rg.getChildAt(disable).setEnabled(false);


        // Entering in edit mode switches the step to DISPLAY_BILL and enables the button at once,
        // so onClick only finishes this screen; otherwise the step becomes SELECT_SOURCE and
        // onClick moves on to location selection.
        if (Order.getInstance().orderStep == OrderSteps.EDIT_CAR_TYPE) {
            Order.getInstance().orderStep = OrderSteps.DISPLAY_BILL;
            initBtnVerify();
        } else {
            Order.getInstance().orderStep = OrderSteps.SELECT_SOURCE;
        }

        if (Order.getInstance().order.get("vehicle_type") != null) {
            // check fires onCheckedChanged, which sets checkedIndex and enables the button for the
            // restored choice.
            rg.check(radioIDs[rgIndex(Order.getInstance().order.get("vehicle_type"))]);
        }


    }

    /**
     * Case-insensitive search of the reversed labels; an unknown or unmatched value returns 0, so
     * the first button gets checked.
     */
    private int rgIndex(String s) {
        int i = 0;
        for (String itemsFirstLine : itemsFirstLine) {
            if (itemsFirstLine.equalsIgnoreCase(s))
                return i;
            i++;
        }
        return 0;
    }

    /**
     * Joins the two labels for one index: the first at normal size, a line break, then the second
     * at 0.8 size, each with a leading indent of spaces.
     */
    private SpannableStringBuilder getSpannableText(int id) {
        String firstLine = itemsFirstLine[id];
        String secondLine = itemsSecondLine[id];


        SpannableString spannableString = new SpannableString(firstLine);
        spannableString.setSpan(new RelativeSizeSpan(1f), 0, firstLine.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(secondLine);
        spannableString2.setSpan(new RelativeSizeSpan(0.8f), 0, secondLine.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("  ").append(spannableString).append(System.getProperty("line.separator")).append("      ").append(spannableString2);

        return spannableStringBuilder;
    }

    void initBtnVerify() {
        btnVerify.setEnabled(true);
        btnVerify.setBackgroundResource(R.drawable.btn_corner_orange);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id back to its child position, which is also its index in both label
        // arrays.
        checkedIndex = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        initBtnVerify();
    }


    int disable = -1;

    public void onClick(View v) {
        // Saves the first-line label, not the button id, so rgIndex can restore the selection
        // later.
        Order.getInstance().order.put("vehicle_type", itemsFirstLine[checkedIndex]);

        if (Order.getInstance().orderStep == OrderSteps.SELECT_SOURCE) {
            startActivity(new Intent(this, ActSelectLocations.class));
        }
        finish();
    }


    @Override
    public void onBackPressed() {
        // Only the forward flow goes back to package selection, resetting the step so that screen
        // sees SELECT_PACKAGE_TYPE; in edit mode the step is already DISPLAY_BILL and back just
        // closes this screen.
        if (Order.getInstance().orderStep == OrderSteps.SELECT_SOURCE) {
            Order.getInstance().orderStep = OrderSteps.SELECT_PACKAGE_TYPE;
            startActivity(new Intent(this, ActPackageType.class));
        }
        finish();
    }
}
