/*
 * Receives a text address together with its LatLng coordinates.
 */
package com.torvira.baarnet.Interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface OnLocationAddressGot {
    void locationAddress(String address , LatLng latLng );
}
