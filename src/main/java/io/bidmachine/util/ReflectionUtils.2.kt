package io.bidmachine.util

import java.lang.reflect.Field

fun <T : Any> Any.invokeMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>): T?
{
    return javaClass.invokeMethodInHierarchy(methodName, parameterTypes, parameterObjects, this)
}
/**
 * type is the instance to write into, null for static fields; returns false if the field is
 * missing or set fails.
 */
fun Class<*>.setField(fieldName: String, `object`: Any?, type: Any? = null): Boolean
{
    return findField(fieldName)?.setFieldValue(type, `object`) ?: false
}

fun Any.setNestedField(path: Array<String>, fieldValue: Any?): Boolean
{
    if(path.isEmpty()) {
        return false
    }
    var currentObject: Any? = this
    // Tracks the object that holds currentField, since currentObject moves on to that field's
    // value; path ["a","b"] writes this.a.b.
    var ownerObject: Any? = this
    var currentField: Field? = null
    for (fieldNamePart in path) {
        val field = currentObject?.findFieldIn(fieldNamePart) ?: return false
        currentField = field
        ownerObject = currentObject
        currentObject = field.readValue(currentObject) ?: return false
    }
    return currentField?.setFieldValue(ownerObject, fieldValue) ?: false
}

fun Class<*>.getDeclaredFieldValue(fieldName: String, type: Any? = null): Any? = getAccessibleDeclaredField(fieldName).readValue(type)

fun Any.getFieldValue(fieldName: String): Any? = javaClass.findFieldValue(fieldName, this)

fun Any.findFieldIn(fieldName: String): Field? = javaClass.findField(fieldName)

/**
 * Sees only fields declared by this class, not inherited ones, and throws NoSuchFieldException
 * when the field is absent.
 */
fun Class<*>.getAccessibleDeclaredField(fieldName: String): Field
{
    val declaredField = getDeclaredField(fieldName)
    declaredField.isAccessible = true
    return declaredField
}

// Looks the field up in this class first, then walks up the superclass chain
fun Class<*>.findField(fieldName: String): Field?
{
    // A missing or inaccessible field becomes null so the search moves to the superclass; the
    // result is null once the chain passes Object.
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
    return declaredMethod.invoke(type, *parameterObjects) as T?
}
fun <T : Any> Class<*>.invokeMethodInHierarchy(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any>, type: Any? = null): T?
{
    // Any throwable, including one thrown by the invoked method itself, retries on the superclass;
    // the result is null once the chain ends.
    return runCatching {
        invokeDeclaredMethod<T>(methodName, parameterTypes, parameterObjects, type)
    }.getOrElse {
        superclass?.invokeMethodInHierarchy(methodName, parameterTypes, parameterObjects, type)
    }
}
fun Any.getNestedFieldValue(path: Array<String>): Any? {
    if (path.isEmpty()) {
        return null
    }
    var currentObject: Any? = this
    for (s in path) {
        currentObject = currentObject?.getFieldValue(s) ?: return null
    }
    return currentObject
}

/**
 * Read failures return null, the same as a field holding null.
 */
fun Field.readValue(`object`: Any?): Any? = runCatching { get(`object`) }.getOrNull()

fun Field.setFieldValue(`object`: Any?, type: Any?): Boolean
{
    return runCatching {
        set(`object`, type)
        true
    }.getOrDefault(false)
}
