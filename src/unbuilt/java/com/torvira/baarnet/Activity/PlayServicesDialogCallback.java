/*
 * Handles the dialog shown when Play services cannot connect. The right button finishes the
 * splash, first opening the login screen when no user token is stored; the left button does
 * nothing.
 */
package com.torvira.baarnet.Activity;

import android.content.Intent;

import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.MyModel.User;

class PlayServicesDialogCallback implements CustomDialogInterface {
    final ActSplash activity;

    PlayServicesDialogCallback(final ActSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onRightBtnPressed() {
        String token = User.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, ActLogin.class));
            activity.finish();
        }
    }

    @Override
    public void onLeftBtnPressed() {

    }
}
