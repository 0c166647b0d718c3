/*
 * Button callbacks for a dialog with left, middle and right buttons.
 */
package com.torvira.baarnet.Interfaces;

public interface CustomDialogInterface2 {
    void onLeftBtnPressed();
    void onMiddleBtnPressed();
    void onRightBtnPressed();
}
