/*
 * Two-button dialog callbacks; FrgHomeListRequests dismisses the dialog in both before acting.
 */
package com.torvira.baarnet.Interfaces;

public interface CustomDialogInterface
{

    void onLeftBtnPressed();
    void onRightBtnPressed();
}
