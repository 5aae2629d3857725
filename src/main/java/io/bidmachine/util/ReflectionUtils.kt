/*
 * Wraps Java reflection in an object whose static methods each delegate to a top-level extension
 * function below. The hierarchy-walking lookups (findField, invokeMethodInHierarchy) search the
 * class and then each superclass, turning failures into null or false. The declared-only lookups
 * (getAccessibleDeclaredField, invokeDeclaredMethod) check just the given class and let lookup
 * exceptions propagate. Every found field or method is made accessible first, and reads and writes
 * go through readValue and setFieldValue, which absorb access errors. The path helpers chain
 * single-field lookups, starting from each object's runtime class.
 */
package io.bidmachine.util

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

object ReflectionUtils {

    @JvmStatic
    @Annotations.ReflectionApi
    fun findClass(className: String): Class<*>? {
        // Any failure while loading the class yields null
        var c: Class<*>? = null
        try {
            // The one-argument Class.forName initializes the class, so its static initializers run
            // here, and an error they throw is also caught below.
            c = Class.forName(className)
        } catch (e: Throwable) {
        }
        return c
    }

    @JvmStatic
    @Annotations.ReflectionApi
    fun setFieldValueByName(obj: Any, fieldName: String, value: Any?): Boolean =
            obj.putField(fieldName, value)

    @JvmStatic
    @Annotations.ReflectionApi
    fun setFieldValueByPath(obj: Any, path: Array<String>, value: Any?): Boolean =
            obj.setNestedField(path, value)

    @JvmStatic
    @Annotations.ReflectionApi
    fun getFieldValueByName(obj: Any, fieldName: String): Any? =
            obj.getFieldValue(fieldName)

    @JvmStatic
    @Annotations.ReflectionApi
    fun findFieldByName(obj: Any, fieldName: String): Field? =
            obj.findFieldIn(fieldName)

    @JvmStatic
    @Annotations.ReflectionApi
    fun invokeObjectMethod(
        obj: Any,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>
    ): Any? =
            obj.invokeMethod<Any>(methodName, parameterTypes, parameterObjects)

    @JvmStatic
    @Annotations.ReflectionApi
    fun getFieldValueByPath(obj: Any, path: Array<String>): Any? =
            obj.getNestedFieldValue(path)


    @JvmStatic
    @Annotations.ReflectionApi
    fun invokeMethod(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>,
        receiverObject: Any? = null
    ): Any? =
            clazz.invokeMethodInHierarchy<Any>(methodName, parameterTypes, parameterObjects, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    fun setFieldValueByClass(
        clazz: Class<*>,
        fieldName: String, value: Any?,
        receiverObject: Any? = null
    ): Boolean =
            clazz.setField(fieldName, value, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(
        NoSuchFieldException::class,
        IllegalAccessException::class,
        IllegalArgumentException::class,
        SecurityException::class
    )
    /**
     * Looks only in clazz itself and needs exact parameter types. It propagates lookup failures
     * and the InvocationTargetException that wraps anything the invoked method throws.
     */
    fun invokeMethodOrThrow(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>,
        receiverObject: Any? = null
    ): Any? =
            clazz.invokeDeclaredMethod<Any>(methodName, parameterTypes, parameterObjects, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun setFieldValueOrThrow(clazz: Class<*>, fieldName: String, value: Any?, receiverObject: Any? = null): Boolean =
            clazz.setDeclaredField(fieldName, value, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun findFieldOrThrow(clazz: Class<*>, fieldName: String): Field =
            clazz.getAccessibleDeclaredField(fieldName)

    @JvmStatic
    @Annotations.ReflectionApi
    fun findField(clazz: Class<*>, fieldName: String): Field? =
            clazz.findField(fieldName)

    /**
     * Throws when clazz does not declare the field, but a failed read of a field that was found
     * still returns null through readValue.
     */
    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun getFieldValueOrThrow(clazz: Class<*>, fieldName: String, receiverObject: Any? = null): Any?  =
            clazz.getDeclaredFieldValue(fieldName, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    fun readField(clazz: Class<*>, fieldName: String, receiverObject: Any? = null): Any? =
            clazz.findFieldValue(fieldName, receiverObject)

    /**
     * A null receiver only works for a static field. For an instance field, Field.set throws, and
     * the caught failure makes the result false.
     */
    @JvmStatic
    @Annotations.ReflectionApi
    fun setStaticFieldValue(clazz: Class<*>, fieldName: String, value: Any?): Boolean =
            clazz.setField(fieldName, value, null)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun setStaticFieldValueOrThrow(clazz: Class<*>, fieldName: String, value: Any?): Boolean =
            clazz.setDeclaredField(fieldName, value, null)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun readStaticField(clazz: Class<*>, fieldName: String): Any? =
            clazz.getDeclaredFieldValue(fieldName, null)

    @JvmStatic
    @Annotations.ReflectionApi
    fun readStaticFieldOrNull(clazz: Class<*>, fieldName: String): Any? =
            clazz.findFieldValue(fieldName, null)

    @JvmStatic
    @Annotations.ReflectionApi
    fun getValueOrNull(field: Field, receiverObject: Any?): Any? =
            field.readValue(receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    fun setValueOrNull(field: Field, receiverObject: Any?, value: Any?): Boolean =
            field.setFieldValue(receiverObject, value)
}

fun <T : Any> Any.invokeMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>): T?
{
    // The search starts at the receiver's runtime class, so a subclass declaration is found before
    // a parent's.
    return javaClass.invokeMethodInHierarchy(methodName, parameterTypes, parameterObjects, this)
}
fun Class<*>.setField(fieldName: String, `object`: Any?, type: Any? = null): Boolean
{
    // Returns false both when no class in the chain declares the field and when the write itself
    // is rejected.
    return findField(fieldName)?.setFieldValue(type, `object`) ?: false
}

fun Any.setNestedField(path: Array<String>, fieldValue: Any?): Boolean
{
    if(path.isEmpty()) {
        return false
    }
    var currentObject: Any? = this
    var ownerObject: Any? = this
    var currentField: Field? = null
    // ownerObject trails currentObject by one step, so the last field is written on the object
    // that holds it. For path ["a", "b"], the second pass leaves ownerObject = this.a, and b is
    // set there.
    for (fieldNamePart in path) {
        // A null intermediate value, or a read that failed and gave null, ends the walk with
        // false.
        val field = currentObject?.findFieldIn(fieldNamePart) ?: return false
        currentField = field
        ownerObject = currentObject
        currentObject = field.readValue(currentObject)
    }
    return currentField?.setFieldValue(ownerObject, fieldValue) ?: false
}

fun Class<*>.getDeclaredFieldValue(fieldName: String, type: Any? = null): Any? = getAccessibleDeclaredField(fieldName).readValue(type)

fun Any.getFieldValue(fieldName: String): Any? = javaClass.findFieldValue(fieldName, this)

fun Any.findFieldIn(fieldName: String): Field? = javaClass.findField(fieldName)

fun Class<*>.getAccessibleDeclaredField(fieldName: String): Field
{
    // getDeclaredField sees only fields declared by this class, of any visibility, and throws
    // NoSuchFieldException otherwise; enabling access is what lets private fields be read and
    // written.
    val declaredField = getDeclaredField(fieldName)
    declaredField.isAccessible = true
    return declaredField
}

// Looks the field up in this class first, then walks up the superclass chain
fun Class<*>.findField(fieldName: String): Field?
{
    // runCatching turns lookup failures into null so the search can continue. The recursion stops
    // at a class whose superclass is null, such as Object or an interface.
    val declaredField = runCatching {
        getAccessibleDeclaredField(fieldName)
    }.getOrNull()
    return declaredField ?: superclass?.findField(fieldName)
}

fun Class<*>.findFieldValue(fieldName: String, type: Any? = null): Any? = findField(fieldName)?.readValue(type)

fun Any.putField(fieldName: String, `object`: Any?): Boolean = javaClass.setField(fieldName, `object`, this)

fun Class<*>.setDeclaredField(fieldName: String, `object`: Any?, type: Any? = null): Boolean {
    return getAccessibleDeclaredField(fieldName).setFieldValue(type, `object`)
}

fun <T : Any> Class<*>.invokeDeclaredMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>, type: Any? = null): T? {
    val declaredMethod = getDeclaredMethod(methodName, *parameterTypes).apply {
        isAccessible = true
    }
    // A null receiver invokes a static method. The cast to T is unchecked because of erasure, so a
    // mismatched T shows up only where the caller uses the result.
    return declaredMethod.invoke(type, *parameterObjects) as T?
}
fun <T : Any> Class<*>.invokeMethodInHierarchy(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>, type: Any? = null): T?
{
    // A lookup or access failure retries on the superclass; a throwable from the invoked method
    // itself yields null. The result is null once the chain ends.
    return runCatching {
        invokeDeclaredMethod<T>(methodName, parameterTypes, parameterObjects, type)
    }.getOrElse {
        if (it is InvocationTargetException) null
        else superclass?.invokeMethodInHierarchy(methodName, parameterTypes, parameterObjects, type)
    }
}
fun Any.getNestedFieldValue(path: Array<String>): Any? {
    // An empty path gives null rather than the receiver itself.
    if (path.isEmpty()) {
        return null
    }
    var currentObject: Any? = this
    for (s in path) {
        // A field holding null and a missing field both end here with null, so callers can't tell
        // them apart.
        currentObject = currentObject?.getFieldValue(s) ?: return null
    }
    return currentObject
}

/**
 * Any exception from get, such as a receiver of the wrong type or a null receiver for an instance
 * field, becomes null.
 */
fun Field.readValue(`object`: Any?): Any? = runCatching { get(`object`) }.getOrNull()

fun Field.setFieldValue(`object`: Any?, type: Any?): Boolean
{
    // Returns false instead of throwing when set rejects the write, for instance on a value of the
    // wrong type.
    return runCatching {
        set(`object`, type)
        true
    }.getOrDefault(false)
}
