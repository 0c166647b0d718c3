/*
 * Receives an address to save, with a flag marking it as an update.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.MyModel.AddressModel;

public interface AddAddressInterface
{
    void saveAddress(AddressModel addressModel, boolean isUpdate);
}
