package app.support

/**
 * A function that throws the given exception when invoked.
 */
class ExceptionThrower(private val exception: Exception): () -> Any?
{
    /**
     * Every call throws the same exception instance.
     */
    override fun invoke(): Any? = throw exception
}
