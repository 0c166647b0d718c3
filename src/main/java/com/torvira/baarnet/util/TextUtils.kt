package com.torvira.baarnet.util

import java.text.DecimalFormat

/**
 * Index n holds the digit n in both tables; both conversions rely on this order.
 */
private val persianDigits = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
private val arabicDigits = charArrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')

/**
 * Replaces Persian and Arabic-Indic digits by ASCII digits; other characters stay as they are.
 */
fun String.toEnglishDigits(): String {
    val result = StringBuilder(length)
    for (c in this) {
        val persian = persianDigits.indexOf(c)
        val arabic = arabicDigits.indexOf(c)
        result.append(
            when {
                // The index is the digit value: '۳' is at index 3 and gives '3'.
                persian >= 0 -> '0' + persian
                arabic >= 0 -> '0' + arabic
                else -> c
            }
        )
    }
    return result.toString()
}

/**
 * Replaces ASCII digits by Persian digits, for numbers shown to the user; other characters stay as
 * they are.
 */
fun String.toPersianDigits(): String {
    val result = StringBuilder(length)
    for (c in this) {
        // c - '0' is 0 to 9 here, so the index is always in range.
        result.append(if (c in '0'..'9') persianDigits[c - '0'] else c)
    }
    return result.toString()
}

/**
 * A mobile number as the server takes it
: 11 digits starting with 09, in any of the digit forms
 * toEnglishDigits knows.
 */
fun isValidPhoneNumber(phone: String): Boolean = Regex("^09\\d{9}$").matches(phone.toEnglishDigits())

/**
 * The number with its thousands grouped, in the default locale, e.g. 1250000 as "1,250,000".
 */
fun formatThousands(value: Number): String = DecimalFormat("#,###").format(value)

/**
 * All messages of a field-error map in one list, field after field; null or empty gives an empty
 * list.
 */
fun Map<String, List<String>?>?.flattenStringLists(): List<String> =
    this?.values?.flatMap { it.orEmpty() } ?: emptyList()
