/*
 * Holds the state and dialog logic for picking a delivery address on a map. A map fragment and an
 * address-search fragment are added into layout containers. A saved address chosen from a list
 * replaces addressModel and moves the map. A details dialog collects receiver name, mobile,
 * optional title and extra address text, then hands addressModel to the static
 * saveAddressInterface together with the sendAddressToServer flag. requestGpsAccess checks the
 * system location setting and, when location is off, can send the user to the location settings
 * screen using REQUEST_LOCATION_SERVICE.
 */
package com.torvira.baarnet.Activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.torvira.baarnet.Fragment.FragmentMap;
import com.torvira.baarnet.Fragment.FragmentSearchAddress;
import com.torvira.baarnet.Interfaces.AddAddressInterface;
import com.torvira.baarnet.Interfaces.OnSavedAddressSelected;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.LocationAction;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

public class ActLocationEnhanced extends AppCompatActivity implements OnSavedAddressSelected {
    /**
     * references
     */
    public FragmentMap map;
    public FragmentSearchAddress fragmentSearchAddress;
    public GoogleMap.OnCameraIdleListener onCameraIdleListener;
    /**
     * Static receiver of the confirmed address; the verify button calls it without a null check,
     * so it must be assigned before the dialog is confirmed.
     */
    public static AddAddressInterface saveAddressInterface;

    /**
     * other components
     */
    public LocationAction locationAction;
    public int icon;
    public boolean renewAddressModel = true;
    /**
     * Cleared by savedAddressSelected when a saved address is chosen, before the map is moved to
     * it.
     */
    public boolean callGeo = true;
    public boolean getAddressFromLocation = false;
    public AppCompatTextView txtAddress;
    public Button btnVerify;
    public AddressModel addressModel;
    /**
     * Request code passed to startActivityForResult when requestGpsAccess opens the system
     * location settings.
     */
    public static final int REQUEST_LOCATION_SERVICE = 2;
    /**
     * Holds the GPS prompt shown by requestGpsAccess; stays null until location is first found to
     * be off.
     */
    AlertDialog enableLocationDlg = null;
    boolean sendAddressToServer = false;// prevent from sending data to server while only inform address to screen//

    ViewGroup lytRoot;

    public void setFonts() {
        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(this, lytRoot,
                getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Adds rather than replaces, so two calls for the same container stack two fragments in it.
     */
    public void loadFragmentToContainer(final Fragment frg, final int lytId) {
        final FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.add(lytId, frg);
        trans.commit();
    }

    /**
     * Returns true at once when system location is on; otherwise it shows a non-cancelable prompt
     * and returns false, and the user's choice arrives later through onActivityResult.
     */
    public boolean requestGpsAccess() {
        int locationMode = 0;
        String locationProviders;
        boolean isEnabled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // If the setting is missing, the exception is only printed and locationMode stays
                // 0, which equals LOCATION_MODE_OFF, so location counts as disabled.
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            isEnabled = (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        } else {
            locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Older releases store enabled providers as text; a null or empty string means none is
            // on.
            isEnabled = !TextUtils.isEmpty(locationProviders);
        }
        if (!isEnabled) {
            // GPS is turned off
            AlertDialog.Builder alert = new AlertDialog.Builder(ActLocationEnhanced.this);
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.TXT_GPS_NOT_ENABLE));
            alert.setPositiveButton(getResources().getString(R.string.TXT_ENABLE_GPS), (dialog, which) -> {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_LOCATION_SERVICE);
            });
            alert.setNegativeButton(getString(R.string.TXT_CANCEL), (dialog, which) -> {
                // Cancel is reported by calling onActivityResult directly, with RESULT_CANCELED as
                // both request and result code.
                onActivityResult(RESULT_CANCELED, RESULT_CANCELED, null);
            });
            enableLocationDlg = alert.show();
        } else {
            // GPS is turned on
            return true;
        }
        return false;
    }

    /**
     * Shows the details dialog for the current addressModel, which must be non-null with non-null
     * title, name, mobile and comment, since each is checked with isEmpty; title becomes the
     * heading and odcL runs on cancel.
     */
    void showInfoDialog(String title, DialogInterface.OnCancelListener odcL) {
        // Every dialog starts in the do-not-send state until the save row or the favorite icon is
        // tapped.
        sendAddressToServer = false;
        Dialog dialog = new Dialog(ActLocationEnhanced.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_get_address);
        ConstraintLayout dialogLytRoot = dialog.findViewById(R.id.dialogLytRoot);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView txtTitle = dialog.findViewById(R.id.tv_title);
        TextView txtAddress = dialog.findViewById(R.id.tv_address);
        EditText edtTitle = dialog.findViewById(R.id.edt_title);
        EditText edtReceiverName = dialog.findViewById(R.id.edt_name);
        EditText edtMobile = dialog.findViewById(R.id.edt_mobile);
        EditText edtComment = dialog.findViewById(R.id.edt_address);
        LinearLayout lytSaveAdd = dialog.findViewById(R.id.lyt_save_add);
        AppCompatImageView favIv = dialog.findViewById(R.id.fav_iv);
        LinearLayout lytTitle = dialog.findViewById(R.id.lyt_title);

        if (locationAction != LocationAction.ADD_FAV_ADDRESS) {
            edtMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edtComment.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            edtMobile.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            edtComment.setImeOptions(EditorInfo.IME_ACTION_DONE);

        }
        txtTitle.setText(title);
        txtAddress.setText("آدرس:" + addressModel.getAddress());
        if (!addressModel.getTitle().isEmpty())
            edtTitle.setText(addressModel.getTitle());
        if (!addressModel.getName().isEmpty())
            edtReceiverName.setText(addressModel.getName());
        if (!addressModel.getMobile().isEmpty()) {
            // A stored 10-digit mobile gets a leading zero, giving 11 digits, and the padded value
            // is also written back into addressModel.
            if (addressModel.getMobile().length() == 10) {
                addressModel.setMobile("0" + addressModel.getMobile());
            }
            edtMobile.setText(addressModel.getMobile());
        }
        if (!addressModel.getComment().isEmpty())
            edtComment.setText(addressModel.getComment());

        // Favorite addresses always show the title row and hide the save option; other actions
        // hide the title row until the save option is tapped.
        if (locationAction == LocationAction.ADD_FAV_ADDRESS) {
            lytSaveAdd.setVisibility(View.GONE);
        } else {
            lytTitle.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.btn_verify).setOnClickListener(v -> {
            String addressTitle = edtTitle.getText().toString();
            String receiverName = edtReceiverName.getText().toString();
            String mobile = edtMobile.getText().toString();
            String address = edtComment.getText().toString();
            // Title and extra address are required when adding a favorite, or when the user chose
            // to save, which is what the INVISIBLE save row marks.
            if (locationAction == LocationAction.ADD_FAV_ADDRESS || (sendAddressToServer && lytSaveAdd.getVisibility() == View.INVISIBLE)) {
                if (!addressTitle.isEmpty() && !address.isEmpty()) {
                    addressModel.setTitle(addressTitle);
                } else {
                    Utils.errToast(ActLocationEnhanced.this, "اطلاعات آدرس را کامل کنید");
                    return;
                }
            }
            if (receiverName.isEmpty() || mobile.isEmpty()) {
                Utils.errToast(this, "نام و شماره موبایل را وارد کنید");
                return;
            }
            // a short address (one comma, or two with a trailing one) needs a supplementary address
            if (countChar(txtAddress.getText().toString(), '\u060c') == 1 || (countChar(txtAddress.getText().toString(), '\u060c') == 2 && txtAddress.getText().toString().charAt(txtAddress.length() - 1) == '\u060c')) {
                // For example, text with exactly one Arabic comma, or two where the last character
                // is one, lands here; three commas, or two followed by more text, skip this check.
                if (address.isEmpty()) {
                    Utils.errToast(this, "لطفا آدرس تکمیلی را وارد کنید");
                    return;
                }
            }
            // Fields are copied into addressModel only after every check passes.
            addressModel.setComment(address);
            addressModel.setMobile(mobile);
            addressModel.setName(receiverName);
            saveAddressInterface.saveAddress(addressModel, sendAddressToServer);
            // With a location action set, tracking stops and the activity closes; with none, only
            // the dialog is dismissed.
            if (locationAction != null) {
                map.StopTracking();
                finish();
            }
            sendAddressToServer = false;
            dialog.dismiss();
        });
        // The save row and the favorite icon do the same thing: flag the address for sending and
        // swap the save row for the title row.
        lytSaveAdd.setOnClickListener(view -> {
            sendAddressToServer = true;
            runOnUiThread(() -> {
                lytSaveAdd.setVisibility(View.INVISIBLE);
                lytTitle.setVisibility(View.VISIBLE);
            });
        });
        favIv.setOnClickListener(view -> {
            sendAddressToServer = true;
            runOnUiThread(() -> {
                lytSaveAdd.setVisibility(View.INVISIBLE);
                lytTitle.setVisibility(View.VISIBLE);
            });
        });
        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(this, dialogLytRoot,
                getResources().getString(R.string.fontIranSansName_regular));

        txtTitle.setTypeface(Typeface.createFromAsset(
                this.getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

        dialog.show();
        // Outside touches are disabled, so this listener fires on cancels such as back press, not
        // on the dismiss after verify.
        dialog.setOnCancelListener(odcL);
    }

    /**
     * Linear scan counting occurrences of c; an empty string gives 0.
     */
    private int countChar(String str, char c) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c)
                count++;
        }
        return count;
    }

    @Override
    public void savedAddressSelected(AddressModel currentLocAddress) {
        this.addressModel = currentLocAddress;
        callGeo = false;
        LatLng latLng = new LatLng(Double.parseDouble(currentLocAddress.getLat()),
                Double.parseDouble(currentLocAddress.getLng()));
        map.zoomToMarker(15, latLng);
    }
}
