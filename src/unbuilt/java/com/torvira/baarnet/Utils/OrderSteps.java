/*
 * Lists the steps of building an order, each with a Persian display label. toString returns that
 * label, so string conversion shows the label and not the constant name, while name() still gives
 * the identifier.
 */
package com.torvira.baarnet.Utils;

import androidx.annotation.NonNull;

public enum OrderSteps {
    SELECT_PACKAGE_TYPE("انتخاب نوع بار"),
    SELECT_CAR_TYPE("انتخاب نوع ماشین"),
    SELECT_SOURCE("انتخاب مبدا"),
    ADD_SRC_INFO("تایید مبدا"),
    SELECT_DEST("انتخاب مقصد"),
    ADD_DST_INFO("تایید مقصد"),
    DISPLAY_BILL("پیش فاکتور"),
    ADD_DST("اضافه کردن مقصد"),
    EDIT_DST("تغییر مقصد"),
    EDIT_SRC("تغییر مبدا"),
    EDIT_CAR_TYPE("تغییر نوع ماشین"),
    EDIT_PACKAGE_TYPE("تغییر نوع بار");


    String value;

    OrderSteps(String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return value;
    }

}
