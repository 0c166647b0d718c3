/*
 * Records and reads suppressed exceptions through the JDK 7 Throwable API when the SDK level is at
 * least 19, and otherwise defers to the l_2 base implementation.
 */
package app.exception

import aj.l_2

open class Jdk7SuppressionStrategy : l_2() {

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    private fun isAtLeastSdk(codeName: Int): Boolean {
        // Null SDK counts as new enough, so non-Android runtimes use addSuppressed.
        return SdkVersion.sdkInt?.let { sdkInt -> sdkInt >= codeName } ?: true
    }

    override fun a(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isAtLeastSdk(19)) {
            exception.suppressed.asList()
        } else {
            super.d(exception)
        }
    }
}
