/*
 * Gift card listener: one card picked, a page of cards requested for a FrgGiftCard, or a typed
 * code submitted.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.Fragment.FrgGiftCard;
import com.torvira.baarnet.MyModel.OrderModel.GiftCardModel;

public interface OnGiftCardActionListener {

    void onGiftCardSelected(GiftCardModel giftCardModel);

    void onGetGiftCardList(FrgGiftCard frgGiftCard, int page);

    void onNewGiftCodeSubmitted(String giftCode);
}
