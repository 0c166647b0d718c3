/*
 * Lets the user pick a package category from eight radio buttons during an order flow and stores
 * the chosen first-line label under "package_type" in the shared Order singleton. layoutSubViews
 * builds each button label from two parallel arrays, shows the incoming order step in the header,
 * then moves the step forward so onClick knows where to go next. An edit step becomes DISPLAY_BILL
 * and the confirm button is enabled at once. Any other step becomes SELECT_CAR_TYPE, so onClick
 * opens ActCarType. A saved package_type preselects its button, which also fires onCheckedChanged
 * and enables the confirm button.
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

public class ActPackageType extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    static {
        // A static, process-wide flag that lets compat views load vector drawables from resources;
        // it runs once when the class loads, before any layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Child position of the checked radio button; it stays at the int default 0 until a selection
     * arrives, so onClick then stores the first label.
     */
    private int checkedIndex;
    private ViewGroup lytRoot;
    /**
     * Entry i labels radio button i and is also the value saved as package_type, which rgIndex
     * matches against when restoring.
     */
    private String[] itemsFirstLine = {"لوازم اداری", "لوازم صنعتی و کشاورزی", "اثاثیه منزل",
            "لوازم تجاری", "لوازم الکترونیکی", "مواد غذایی", "مبلمان", "لوله و اتصالات 6 متری روی باربند"};
    /**
     * Parallel to itemsFirstLine; an empty string makes getSpannableText build a one-line label.
     */
    private String[] itemsSecondLine = {"میز، صندلی، کمد و...", "دستگاه.پمپ.تانک...", "یخچال،گاز...", "جعبه لوازم،پکیج،رادیاتور...",
            "موبایل،لامپ،تلویزیون...", "", "", ""};
    /**
     * Maps a label index back to a view id so that radioGroup.check can select it.
     */
    private int[] radioIDs = new int[]{R.id.o1, R.id.o2, R.id.o3, R.id.o4, R.id.o5, R.id.o6, R.id.o7, R.id.o8};

    private Button btnVerify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_package_type);

        layoutSubViews();

        setFonts();
    }

    private void setFonts() {
        UFontManager m = new UFontManager();
        m.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    private void layoutSubViews() {
        lytRoot = (ViewGroup) findViewById(R.id.parent);
        btnVerify = (Button) findViewById(R.id.btn_ok);

        Drawable mDrawable = getResources().getDrawable(R.drawable.ic_box);
        // setCompoundDrawables draws using the bounds as given, so the icon needs explicit 56x56
        // bounds to appear.
        mDrawable.setBounds(0, 0, 56, 56);
        ((AppCompatTextView) findViewById(R.id.tv_titles)).setCompoundDrawables(null, null, mDrawable, null);

        TextView tv = (TextView) findViewById(R.id.header_title);
        // The step is read here, before it is reassigned below, so the header shows the step this
        // screen was opened with.
        tv.setText(Order.getInstance().orderStep.toString());
        tv.setVisibility(View.VISIBLE);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (itemsFirstLine[i] != null && itemsSecondLine != null) {
                try {
                    ((RadioButton) radioGroup.getChildAt(i)).setText(Utils.english_to_persian(getSpannableText(i).toString()));
                } catch (Exception e) {

                }
            }
        }
        // The step is advanced before any selection is made, so onClick only compares it against
        // SELECT_CAR_TYPE.
        if (Order.getInstance().orderStep == OrderSteps.EDIT_PACKAGE_TYPE) {
            Order.getInstance().orderStep = OrderSteps.DISPLAY_BILL;
            initBtnVerify();
        } else {
            Order.getInstance().orderStep = OrderSteps.SELECT_CAR_TYPE;
        }
        // Restores a previous choice; a stored value matching no label falls back to index 0 in
        // rgIndex.
        if (Order.getInstance().order.get("package_type") != null) {
            int index = rgIndex(Order.getInstance().order.get("package_type"));
            radioGroup.check(radioIDs[index]);
        }
    }

    /**
     * Case-insensitive linear search over itemsFirstLine; "مبلمان" returns 6, and an unknown value
     * returns 0, the same as the first item.
     */
    private int rgIndex(String s) {
        int idx = 0;
        for (String item : itemsFirstLine) {
            if (item.equalsIgnoreCase(s)) {

                return idx;
            }
            ++idx;
        }
        return 0;
    }

    /**
     * Builds "  " + first line, then a line separator, six spaces and the second line at 0.7 size
     * when one exists; index 5 has an empty second line and yields only the first. The caller uses
     * toString(), so only the spacing and the line break reach the button.
     */
    private SpannableStringBuilder getSpannableText(int index) {
        String one = itemsFirstLine[index];
        String two = itemsSecondLine[index];
        SpannableString ss1 = new SpannableString(one);
        ss1.setSpan(new RelativeSizeSpan(1.0f), 0, one.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss2 = new SpannableString(two);
        ss2.setSpan(new RelativeSizeSpan(0.7f), 0, two.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("  ");
        ssb.append(ss1);
        if (!two.equalsIgnoreCase("")) {
            ssb.append(System.getProperty("line.separator"));
            ssb.append("      ");
            ssb.append(ss2);
        }

        return ssb;
    }

    void initBtnVerify() {
        btnVerify.setEnabled(true);
        btnVerify.setBackgroundResource(R.drawable.btn_corner_orange);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Resolves the checked id to a child position; checking the third button gives
        // checkedIndex 2.
        View rb = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        checkedIndex = radioGroup.indexOfChild(rb);
        initBtnVerify();
    }

    public void onClick(View v) {
        Order.getInstance().order.put("package_type", itemsFirstLine[checkedIndex]);
        // The label is saved before the step check, so an edit saves the new type and finishes
        // back to the bill.
        if (Order.getInstance().orderStep == OrderSteps.SELECT_CAR_TYPE) {
            Intent i = new Intent(this, ActCarType.class);
            startActivity(i);
        }
        finish();
    }
}
