/*
 * Declares a final class with no declared fields or methods.
 */
package com.torvira.baarnet.util;

public final class CurrencyFormatter {
}
