/*
 * Reloads the order details of the hosting OrderTrackingActivity whenever the FragmentManager this
 * listener is registered with reports a back-stack change.
 */
package com.torvira.baarnet.ui.order.activity;

import androidx.fragment.app.FragmentManager;

public final class OrderTrackingBackStackListener
  implements FragmentManager.OnBackStackChangedListener {

  public final OrderTrackingActivity activity;

  /**
   * @param activity                  Hosting activity.
   */
  public OrderTrackingBackStackListener(OrderTrackingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    // Pushes and pops both trigger a reload, because the listener never checks which entry
    // changed.
    OrderTrackingActivity.loadOrderDetailsOf(this.activity);
  }
}
