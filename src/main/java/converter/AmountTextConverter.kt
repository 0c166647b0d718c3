package converter

/**
 * Writes an amount out in words, e.g. "1250000" as "one million two hundred fifty thousand", for
 * the line under an amount field. Text that is not a whole number of at most 18 digits gives an
 * empty string.
 */
object AmountTextConverter {

    private val ones = arrayOf(
        "", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
        "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"
    )
    private val tens = arrayOf("", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety")
    private val scales = arrayOf("", "thousand", "million", "billion", "trillion", "quadrillion")

    fun convert(number: String): String {
        // Surrounding spaces are trimmed; a leading '+' is accepted, while text above the Long
        // range gives null and so an empty string.
        val value = number.trim().toLongOrNull() ?: return ""
        if (value < 0) return ""
        // The loop adds no words for 0, so zero is handled here.
        if (value == 0L) return "zero"
        val words = mutableListOf<String>()
        var rest = value
        var scale = 0
        // Groups of three digits from the right, each followed by its scale word.
        while (rest > 0) {
            // Values of 10^18 and more need a seventh group, which has no scale word, so they give
            // an empty string.
            if (scale >= scales.size) return ""
            val group = (rest % 1000).toInt()
            // A zero group adds neither words nor scale: 1000005 gives "one million five".
            if (group != 0) {
                val groupWords = threeDigits(group)
                // Groups come lowest first, so each goes to the front: 1250000 has groups 0, 250,
                // 1 and gives "one million two hundred fifty thousand".
                words.add(0, if (scales[scale].isEmpty()) groupWords else "$groupWords ${scales[scale]}")
            }
            rest /= 1000
            scale++
        }
        return words.joinToString(" ")
    }

    private fun threeDigits(number: Int): String {
        val parts = mutableListOf<String>()
        if (number >= 100) parts.add("${ones[number / 100]} hundred")
        val lastTwo = number % 100
        when {
            // 45 gives "forty-five", 40 gives "forty".
            lastTwo >= 20 -> parts.add(if (lastTwo % 10 == 0) tens[lastTwo / 10] else "${tens[lastTwo / 10]}-${ones[lastTwo % 10]}")
            // 1 to 19 come straight from ones; 0 adds nothing, so 300 gives "three hundred".
            lastTwo > 0 -> parts.add(ones[lastTwo])
        }
        return parts.joinToString(" ")
    }
}
