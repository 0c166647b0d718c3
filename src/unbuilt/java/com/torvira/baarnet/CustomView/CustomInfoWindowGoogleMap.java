/*
 * Fills the contents of a Google Maps info window from the static addressModel, which must be set
 * before a window is shown. getInfoWindow returns null, so the map keeps its default frame around
 * these contents. The contents show the address and, when a mobile number exists, a call icon
 * whose click listener opens the dialer.
 */
package com.torvira.baarnet.CustomView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torvira.baarnet.BaarnetApp;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.R;

public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {
    private Context context;
    /**
     * Static, so one address serves every marker; whichever value was set last is what the next
     * window shows.
     */
    public static AddressModel addressModel;

    public CustomInfoWindowGoogleMap(Context ctx) {
        context = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Falls back to the application context. The cast on the next line still needs an Activity
        // for the inflate to work.
        if (context == null)
            context = BaarnetApp.context;
        View view = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.dialog_destination, null);

        TextView tvAddress = view.findViewById(R.id.tv_dst1);
        AppCompatImageView ivCall = view.findViewById(R.id.iv_call_dst1);
        if (addressModel != null) {
            tvAddress.setText(addressModel.getAddress());
            // Only ever sets VISIBLE. With no mobile number, the icon keeps the visibility from
            // the layout.
            if (addressModel.getMobile() != null) {
                ivCall.setVisibility(View.VISIBLE);
                ivCall.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", addressModel.getMobile(), null));
                    context.startActivity(intent);
                });
            }
        }
        return view;
    }
}
