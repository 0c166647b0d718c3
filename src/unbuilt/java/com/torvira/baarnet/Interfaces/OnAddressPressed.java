/*
 * Receives the address model the user pressed in a list.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.MyModel.AddressModel;

public interface OnAddressPressed {
    void OnAddress(AddressModel addressModel);
}
