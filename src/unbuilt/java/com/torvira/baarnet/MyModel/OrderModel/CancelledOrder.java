/*
 * Adds no members to BaseOrder, so only its type separates it.
 */
package com.torvira.baarnet.MyModel.OrderModel;

public class CancelledOrder extends BaseOrder
{
}
