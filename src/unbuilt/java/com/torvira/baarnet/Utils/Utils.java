/*
 * Static UI and text helpers: a single shared progress dialog shown and hidden by showPB and
 * closePB, toast wrappers, and thousands-separator formatting. It also builds custom two- and
 * three-button dialogs and a signature dialog, checks input, converts digits between Persian and
 * Latin numerals, and resets the app by clearing the user's token and opening the splash screen.
 * The dialog builders inflate a layout, fill its texts, hide buttons whose text is empty, apply
 * the regular IranSans font to the whole tree through UFontManager, wire clicks to the listener,
 * and show the dialog before returning it.
 */
package com.torvira.baarnet.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.torvira.baarnet.Activity.ActSplash;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.Interfaces.CustomDialogInterface2;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.R;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class Utils {

    /**
     * The one progress dialog shared across the app. showPB replaces it and closePB hides it, so
     * only the most recent dialog is tracked.
     */
    private static ACProgressFlower dialog;

//------------------------------------------------------------


    public static void showPB(Context context , String text){

        // Dismisses any earlier dialog first, so spinners never stack and the old one is closed
        // rather than dropped while still showing.
        if (dialog != null) dialog.dismiss();

        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text(text)
                .textSize(24)
                .fadeColor(Color.LTGRAY).build();
        // Touching outside does not close it, so it stays until closePB or another showPB.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    public static void closePB(){
        // Does nothing if no dialog was ever created or if it is already hidden.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

//------------------------------------------------------------

    public static void infoToast(Context context , String message){
        // A null context is ignored instead of being passed to Toasty, so the caller just gets no
        // toast.
        if (context != null)
            Toasty.normal(context, message).show();
    }


    public static void errToast(Context context , String message){
        // The final false asks Toasty for the error style without its icon.
        if (context != null)
            Toasty.error(context, message, Toast.LENGTH_SHORT, false).show();
    }

//------------------------------------------------------------

    public static String decimalFormat(int value) {

        DecimalFormat decimalFormat = null;

        // Values below 1000, including every negative number, return as plain digits.
        if (value < 1000) return String.valueOf(value);

        // Picks the pattern by digit count. Both patterns group by three, so 1234567 has 7 digits
        // and becomes "1,234,567", with the separator taken from the default locale.
        switch (String.valueOf(value).length()) {
            case 4: {
                decimalFormat = new DecimalFormat("#,###");
                break;
            }
            case 5: {
                decimalFormat = new DecimalFormat("#,###");
                break;
            }
            case 6: {
                decimalFormat = new DecimalFormat("#,###");
                break;
            }
            case 7: {
                decimalFormat = new DecimalFormat("###,###,###");
                break;
            }
            case 8: {
                decimalFormat = new DecimalFormat("###,###,###");
                break;
            }
            case 9: {
                decimalFormat = new DecimalFormat("###,###,###");
                break;
            }
        }

        // A 10-digit value matches no case and comes back without separators.
        if (decimalFormat != null)
            return decimalFormat.format(value);
        else
            return String.valueOf(value);
    }


    public static String decimalFormatDouble(Double value) {

        DecimalFormat decimalFormat = null;

        // Unboxing makes a null value throw here. Below 1000, the Double's own text is returned,
        // e.g. 999.5 gives "999.5".
        if (value < 1000) return String.valueOf(value);

        // Length counts the decimal text, e.g. 1234.0 has length 6 and formats as "1,234"; the
        // fraction is dropped. Long values or exponent forms like "1.0E7" miss every case and
        // are grouped the same way by the fallback below.
        switch (String.valueOf(value).length()) {
            case 4: {
                decimalFormat = new DecimalFormat("#,###");
                break;
            }
            case 5: {
                decimalFormat = new DecimalFormat("#,###");
                break;
            }
            case 6: {
                decimalFormat = new DecimalFormat("#,###");
                break;
            }
            case 7: {
                decimalFormat = new DecimalFormat("###,###,###");
                break;
            }
            case 8: {
                decimalFormat = new DecimalFormat("###,###,###");
                break;
            }
            case 9: {
                decimalFormat = new DecimalFormat("###,###,###");
                break;
            }
        }

        // Neither pattern keeps fraction digits, so DecimalFormat rounds half-even: 1234.5 gives
        // "1,234" and 1235.5 gives "1,236".
        if (decimalFormat != null)
            return decimalFormat.format(value);
        else
            return new DecimalFormat("#,###").format(value);
    }


//------------------------------------------------------------

    public static Dialog showDialog(Context context , String title , String text , String rightBtnText , String leftBtnText , CustomDialogInterface listener){
        // Creates a new Dialog on every call. It cannot be cancelled by the back key or an outside
        // touch, so the caller must dismiss the returned dialog.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_custom);

        // root layout //
        ConstraintLayout layout = dialog.findViewById(R.id.dialogLytRoot);

        // init //
        dialog.setCancelable(false);
        TextView titleText = dialog.findViewById(R.id.tv_title);
        TextView tvtext = dialog.findViewById(R.id.tv_text);
        Button RightButton = dialog.findViewById(R.id.btn_right);
        Button LeftButton = dialog.findViewById(R.id.btn_left);

        // setting //
        titleText.setText(title);
        tvtext.setText(text);
        // The view btn_left shows rightBtnText and btn_right shows leftBtnText. The visibility
        // checks below follow the same pairing, so each view is hidden by the text it shows.
        LeftButton.setText(rightBtnText);
        RightButton.setText(leftBtnText);

        // check data //
        RightButton.setVisibility(leftBtnText.equals("") ? View.GONE : View.VISIBLE);
        LeftButton.setVisibility(rightBtnText.equals("") ? View.GONE : View.VISIBLE);

        // set Typeface and default font size //

        UFontManager fontManager = new UFontManager();
        // Fonts are applied after the texts are set, to every view under the root layout.
        fontManager.overrideFonts(context, layout, context.getResources().getString(R.string.fontIranSansName_regular));

        // action //
        RightButton.setOnClickListener(v -> {
            // The click does not dismiss the dialog; the listener decides whether to close it.
            listener.onRightBtnPressed();
        });

        LeftButton.setOnClickListener(v -> {
            listener.onLeftBtnPressed();
        });

        dialog.show();
        return dialog;
    }

//------------------------------------------------------------


    public static Dialog showDialog2(Context context , String title , String text , String rightBtnText , String leftBtnText , CustomDialogInterface listener){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_custom);

        // root layout //
        ConstraintLayout layout = dialog.findViewById(R.id.dialogLytRoot);

        // init //
        dialog.setCancelable(false);
        TextView titleText = dialog.findViewById(R.id.tv_title);
        TextView tvtext = dialog.findViewById(R.id.tv_text);
        Button RightButton = dialog.findViewById(R.id.btn_right);
        Button LeftButton = dialog.findViewById(R.id.btn_left);

        // setting //
        titleText.setText(title);
        tvtext.setText(text);
        // The only difference from showDialog is that the body text is set to 12 in setTextSize's
        // default sp unit.
        tvtext.setTextSize(12);
        LeftButton.setText(rightBtnText);
        RightButton.setText(leftBtnText);

        // check data //
        RightButton.setVisibility(leftBtnText.equals("") ? View.GONE : View.VISIBLE);
        LeftButton.setVisibility(rightBtnText.equals("") ? View.GONE : View.VISIBLE);

        // set Typeface and default font size //

        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(context, layout, context.getResources().getString(R.string.fontIranSansName_regular));

        // action //
        RightButton.setOnClickListener(v -> {
            listener.onRightBtnPressed();
        });

        LeftButton.setOnClickListener(v -> {
            listener.onLeftBtnPressed();
        });

        dialog.show();
        return dialog;
    }

//------------------------------------------------------------

    public static Dialog showDialog3(Context context , String title , String text , String rightBtnText , String centerBtnText, String leftBtnText , CustomDialogInterface2 listener){
        final Dialog dialog = new Dialog(context);
        // Uses the three-button layout with CustomDialogInterface2, whose middle callback is wired
        // to btn_middle.
        dialog.setContentView(R.layout.dialog_custom2);

        // root layout //
        ConstraintLayout layout = dialog.findViewById(R.id.dialogLytRoot);

        // init //
        dialog.setCancelable(false);
        TextView titleText = dialog.findViewById(R.id.tv_title);
        TextView tvtext = dialog.findViewById(R.id.tv_text);
        Button RightButton = dialog.findViewById(R.id.btn_right);
        Button CenterButton = dialog.findViewById(R.id.btn_middle);
        Button LeftButton = dialog.findViewById(R.id.btn_left);

        // setting //
        titleText.setText(title);
        tvtext.setText(text);
        LeftButton.setText(rightBtnText);
        CenterButton.setText(centerBtnText);
        RightButton.setText(leftBtnText);

        // check data //
        RightButton.setVisibility(leftBtnText.equals("") ? View.GONE : View.VISIBLE);
        // An empty centre text hides the middle button, just as empty side texts hide the side
        // buttons.
        CenterButton.setVisibility(centerBtnText.equals("") ? View.GONE : View.VISIBLE);
        LeftButton.setVisibility(rightBtnText.equals("") ? View.GONE : View.VISIBLE);

        // set Typeface and default font size //

        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(context, layout, context.getResources().getString(R.string.fontIranSansName_regular));

        // action //
        RightButton.setOnClickListener(v -> {
            listener.onRightBtnPressed();
        });

        CenterButton.setOnClickListener(v -> {
            listener.onMiddleBtnPressed();
        });

        LeftButton.setOnClickListener(v -> {
            listener.onLeftBtnPressed();
        });

        dialog.show();
        return dialog;
    }

//------------------------------------------------------------

    public static Dialog showSignDialog(Context context , String imageLink , String sign , CustomDialogInterface listener){

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_show_sign);

        // root layout //
        ConstraintLayout layout = dialog.findViewById(R.id.dialogLytRoot);

        // init //
        dialog.setCancelable(false);
        AppCompatButton ok = dialog.findViewById(R.id.btn_ok);
        AppCompatTextView Tsign = dialog.findViewById(R.id.txt_sign_name);
        AppCompatImageView img = dialog.findViewById(R.id.img_sign);

        // data //
        if(!sign.equalsIgnoreCase("")) {
            Tsign.setText(sign);
        }

        // image //
        Picasso.get()
                .load(imageLink)
                .error(context.getResources().getDrawable(R.drawable.ic_default_user_profile_empty_inside_1))
                .transform(new CropCircleTransformation())
                .into(img);

        // set Typeface and default font size //
        UFontManager fontManager = new UFontManager();
        // Fonts are applied after the image request is queued. Picasso loads the image
        // asynchronously, crops it to a circle and falls back to the default profile drawable on
        // error.
        fontManager.overrideFonts(context, layout, context.getResources().getString(R.string.fontIranSansName_regular));

        // btn listeners - action //
        ok.setOnClickListener(v -> {
            // The single OK button reports through onRightBtnPressed, so this dialog never calls
            // onLeftBtnPressed.
            listener.onRightBtnPressed();
        });

        dialog.show();
        return dialog;
    }

//------------------------------------------------------------

    public static boolean isEmailFormat(String email){
        // Null or empty input is rejected before the match against Android's built-in email
        // pattern.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

//------------------------------------------------------------

    public static boolean isMobile(String mobile){
        // Only the length is checked, so any 11-character text passes, digits or not. Null throws.
        return !(mobile.length() != 11);
    }

//------------------------------------------------------------

    public static boolean isMoneyValue(String value){
        // correct value : 25252565
        // wrong value : 025252565
        // wrong value : null
        return !TextUtils.isEmpty(value) && value.charAt(0) != '0';
    }

//------------------------------------------------------------

    public static String persian_to_english(String text) {
        // Null becomes an empty string instead of throwing. All other characters pass through
        // unchanged, e.g. "۱۲a" gives "12a".
        if (text==null)
            return "";
        return text.replace("۰","0")
                .replace("۱","1")
                .replace("۲","2")
                .replace("۳","3")
                .replace("۴","4")
                .replace("۵","5")
                .replace("۶","6")
                .replace("۷","7")
                .replace("۸","8")
                .replace("۹","9");
    }

//------------------------------------------------------------

    public static String english_to_persian(String text) {
        if (text==null)
            return "";
        // Each replace runs over the whole string in turn. No Persian digit is an ASCII digit, so
        // later steps never touch earlier output.
        return text.replace("0","۰")
                .replace("1","۱")
                .replace("2","۲")
                .replace("3","۳")
                .replace("4","۴")
                .replace("5","۵")
                .replace("6","۶")
                .replace("7","۷")
                .replace("8","۸")
                .replace("9","۹");
    }

//------------------------------------------------------------

    public static String moneySplitting(String money){
        if (money.length() < 4){

        }
        return money;
    }

//------------------------------------------------------------

    /*
    * reset application
    * (go to start activity)
    * */

    public static void goSplash(Context ctx){
        // reset token
        User.getInstance().setToken(null);

        // open splashActivity (clear activities above it)
        Intent intent = new Intent(ctx , ActSplash.class);
        // CLEAR_TOP finishes any activities above an existing splash in the task, and NEW_TASK
        // lets a non-activity context start the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);

    }
}
