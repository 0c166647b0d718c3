/*
 * Handles the two buttons of a dialog owned by ActBaseBill: left only dismisses it, while right
 * unchecks swtchPrice and opens ActManageGiftCards in select mode for result with request code 1,
 * then dismisses.
 */
package com.torvira.baarnet.Activity;

import android.content.Intent;

import com.torvira.baarnet.Interfaces.CustomDialogInterface;

class ActBaseBillDialogListener implements CustomDialogInterface {

    final ActBaseBill activity;

    ActBaseBillDialogListener(final ActBaseBill activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnPressed() {

        activity.dlg.dismiss();
    }

    @Override
    public void onRightBtnPressed() {

        activity.swtchPrice.setChecked(false);
        Intent intent = new Intent(activity, ActManageGiftCards.class);
        intent.putExtra("isSelectEnabled", true);
        activity.startActivityForResult(intent, 1);
        activity.dlg.dismiss();
    }
}
