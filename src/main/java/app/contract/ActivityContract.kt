package app.contract

import android.content.Context
import android.content.Intent

/**
 * A contract describing how to launch an activity for a result and how to read that result.
 *
 * @param I The type of the input needed to build the launch intent.
 * @param O The type returned by the contract from [parseResult].
 */
abstract class ActivityContract<in I : Any?, out O : Any?> {

    /**
     * Create the intent that will be launched for the given input.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Optional shortcut that may provide a result without launching anything.
     *
     * @return `null` by default, meaning the intent from [createIntent] should be launched.
     */
    open fun createResult(context: Context, input: I): ContractResult<O>? {
        // Returning null tells callers to launch the intent from createIntent. A non-null
        // ContractResult skips the launch, and its value may itself be null when O is nullable.
        return null
    }

    /**
     * Convert the result code and the returned [Intent] into the contract's output.
     *
     * @param resultCode the result code delivered with the result.
     * @param intent the returned intent, or `null`.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Wrapper around an output produced directly by [createResult].
     *
     * @param value the value returned by the contract.
     */
    class ContractResult<out T : Any?>(val value: T)
}
