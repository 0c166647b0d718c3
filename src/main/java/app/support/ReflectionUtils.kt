package app.support

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Find a field using reflection by name only, searching this class and its superclasses.
 */
fun Class<*>.findField(name: String): Field
{
    // The search walks up from this class, so a field declared in a subclass hides one of the same
    // name higher up.
    var loopClass: Class<*>? = this

    do
    {
        try
        {
            // The field found is made accessible before it is returned, so private fields can be
            // read directly.
            return loopClass!!.getDeclaredField(name).also {
                it.isAccessible = true
            }
        }
        catch (_: NoSuchFieldException)
        {
            // Object's superclass is null, which ends the loop.
            loopClass = loopClass!!.superclass
        }
    }
    while (loopClass != null)

    throw NoSuchFieldException("Property '${this.name}.$name' not found")
}

/**
 * Find a declared method in this class or its superclasses and check that it has the expected return type.
 * A boxed primitive return type also accepts the primitive, `Void` and `Unit` accept any void result, and `Object` accepts any.
 * @param methodName The name of the method.
 * @param returnType The expected return type.
 * @param types The parameter types of the method.
 */
fun Class<*>.findMethod(methodName: String, returnType: Class<*>, vararg types: Class<*>): Method
{
    var method: Method? = null
    var loopClass: Class<*>? = this

    do
    {
        try
        {
            // Only methods declared on each class are searched, private ones included; interface
            // default methods are not reached this way.
            method = loopClass!!.getDeclaredMethod(methodName, *types)
            break
        }
        catch (_: NoSuchMethodException)
        {
            loopClass = loopClass!!.superclass
        }
    }
    while (loopClass != null)

    if (method == null)
        return throw NoSuchMethodException("Unable to find method '${returnType.name} ${this.name}.$methodName(${types.joinToString(", ") { it.name }})'")

    // An exact match skips the checks below; otherwise each boxed expected type accepts only its
    // own primitive.
    if (method.returnType != returnType)
    {
        // Kept as a lambda so the message is built only when a mismatch is reported.
        val errorSupplier = {
            throw NoSuchMethodException("Method '${method.returnType} ${this.name}.$methodName(${types.joinToString(", ", transform = ClassNameLambda)})' found with different return type. Expected '${returnType.name}'.")
        }

        when (returnType)
        {
            // Void and Unit both accept a method returning boxed Void, Unit or primitive void.
            voidClass, Unit::class.java -> if (method.returnType != Void::class.java && method.returnType != Unit::class.java && method.returnType != Void.TYPE) errorSupplier()
            booleanClass -> if (method.returnType != java.lang.Boolean.TYPE) errorSupplier()
            integerClass -> if (method.returnType != Integer.TYPE) errorSupplier()
            longClass -> if (method.returnType != java.lang.Long.TYPE) errorSupplier()
            floatClass -> if (method.returnType != java.lang.Float.TYPE) errorSupplier()
            doubleClass -> if (method.returnType != java.lang.Double.TYPE) errorSupplier()
            // Any accepts every return type, including primitives and void.
            Any::class.java -> {}
            else -> errorSupplier()
        }
    }

    // Setting accessibility allows private and protected methods to be invoked.
    method.isAccessible = true

    return method
}

/**
 * The boxed classes are looked up by name so that they stay distinct from the primitive TYPE
 * classes the return-type checks compare against.
 */
@JvmField
val voidClass = Class.forName("java.lang.Void")
@JvmField
val booleanClass = Class.forName("java.lang.Boolean")
@JvmField
val integerClass = Class.forName("java.lang.Integer")
@JvmField
val longClass = Class.forName("java.lang.Long")
@JvmField
val floatClass = Class.forName("java.lang.Float")
@JvmField
val doubleClass = Class.forName("java.lang.Double")
