/*
 * Receives the saved address model the user selected.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.MyModel.AddressModel;

public interface OnSavedAddressSelected {
    void savedAddressSelected(AddressModel addressModel);
}
