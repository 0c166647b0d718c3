/*
 * Row button callbacks; in FrgHomeListRequests, onRight gets the order and its index in the
 * displayed list.
 */
package com.torvira.baarnet.Interfaces;

import android.view.View;

import com.torvira.baarnet.MyModel.OrderModel.BaseOrder;

public interface OnItemBtnsPressed {
    void onLeft(View item, BaseOrder order);
    void onRight(BaseOrder order, int pos);
}
