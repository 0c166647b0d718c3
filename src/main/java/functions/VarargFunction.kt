package functions

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
public interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    override val arity: Int

    /**
     * Returns the result of calling the method.
     */
    public operator fun invoke(vararg p: Any?): R
}
