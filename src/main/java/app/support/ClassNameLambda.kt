package app.support

/**
 * Object to Get the fully qualified name of a class.
 */
object ClassNameLambda: (Class<*>) -> String
{
    // Used as a reusable transform for joinToString, so no new lambda is made per call.
    override fun invoke(c: Class<*>): String = c.name
}
