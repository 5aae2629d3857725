package io.bidmachine.util

import java.lang.reflect.Field

object ReflectionUtils {

    @JvmStatic
    @Annotations.ReflectionApi
    fun findClass(className: String): Class<*>? {
        // Any failure while loading the class yields null
        var c: Class<*>? = null
        // The one-argument Class.forName also runs the class's static initializers, so this lookup
        // can have side effects. Catching Throwable also absorbs errors such as
        // ExceptionInInitializerError or LinkageError, not just ClassNotFoundException.
        try {
            c = Class.forName(className)
        } catch (e: Throwable) {
        }
        return c
    }

    @JvmStatic
    @Annotations.ReflectionApi
    fun setFieldValueByName(obj: Any, fieldName: String, value: Any?): Boolean =
            ReflectionHelper.setFieldValueByName(obj, fieldName, value)

    @JvmStatic
    @Annotations.ReflectionApi
    fun setFieldValueByPath(obj: Any, path: Array<String>, value: Any?): Boolean =
            ReflectionHelper.setFieldValueByPath(obj, path, value)

    @JvmStatic
    @Annotations.ReflectionApi
    fun getFieldValueByName(obj: Any, fieldName: String): Any? =
            ReflectionHelper.getFieldValueByName(obj, fieldName)

    @JvmStatic
    @Annotations.ReflectionApi
    fun findFieldByName(obj: Any, fieldName: String): Field? =
            ReflectionHelper.findFieldByName(obj, fieldName)

    @JvmStatic
    @Annotations.ReflectionApi
    fun invokeObjectMethod(
        obj: Any,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>
    ): Any? =
            ReflectionHelper.invokeObjectMethod(obj, methodName, parameterTypes, parameterObjects)

    @JvmStatic
    @Annotations.ReflectionApi
    fun getFieldValueByPath(obj: Any, path: Array<String>): Any? =
            ReflectionHelper.getFieldValueByPath(obj, path)


    @JvmStatic
    @Annotations.ReflectionApi
    fun invokeMethod(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>,
        receiverObject: Any? = null
    ): Any? =
            ReflectionHelper.invokeMethod(clazz, methodName, parameterTypes, parameterObjects, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    fun setFieldValueByClass(
        clazz: Class<*>,
        fieldName: String, value: Any?,
        receiverObject: Any? = null
    ): Boolean =
            ReflectionHelper.setFieldValueByClass(clazz, fieldName, value, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(
        NoSuchFieldException::class,
        IllegalAccessException::class,
        IllegalArgumentException::class,
        SecurityException::class
    )
    fun invokeMethodOrThrow(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>,
        receiverObject: Any? = null
    ): Any? =
            ReflectionHelper.invokeMethodOrThrow(clazz, methodName, parameterTypes, parameterObjects, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun setFieldValueOrThrow(clazz: Class<*>, fieldName: String, value: Any?, receiverObject: Any? = null): Boolean =
            ReflectionHelper.setFieldValueOrThrow(clazz, fieldName, value, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun findFieldOrThrow(clazz: Class<*>, fieldName: String): Field =
            ReflectionHelper.findFieldOrThrow(clazz, fieldName)

    @JvmStatic
    @Annotations.ReflectionApi
    fun findField(clazz: Class<*>, fieldName: String): Field? =
            ReflectionHelper.findField(clazz, fieldName)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun getFieldValueOrThrow(clazz: Class<*>, fieldName: String, receiverObject: Any? = null): Any?  =
            ReflectionHelper.getFieldValueOrThrow(clazz, fieldName, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    fun readField(clazz: Class<*>, fieldName: String, receiverObject: Any? = null): Any? =
            ReflectionHelper.readField(clazz, fieldName, receiverObject)

    /**
     * The receiver is fixed to null here, so only a static field fits; for an instance field use
     * setFieldValueByClass with a receiver.
     */
    @JvmStatic
    @Annotations.ReflectionApi
    fun setStaticFieldValue(clazz: Class<*>, fieldName: String, value: Any?): Boolean =
            ReflectionHelper.setFieldValueByClass(clazz, fieldName, value, null)

    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun setStaticFieldValueOrThrow(clazz: Class<*>, fieldName: String, value: Any?): Boolean =
            ReflectionHelper.setFieldValueOrThrow(clazz, fieldName, value, null)

    /**
     * Despite the name lacking "OrThrow", this goes through the throwing helper.
     * readStaticFieldOrNull below is the variant that goes through readField.
     */
    @JvmStatic
    @Annotations.ReflectionApi
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun readStaticField(clazz: Class<*>, fieldName: String): Any? =
            ReflectionHelper.getFieldValueOrThrow(clazz, fieldName, null)

    @JvmStatic
    @Annotations.ReflectionApi
    fun readStaticFieldOrNull(clazz: Class<*>, fieldName: String): Any? =
            ReflectionHelper.readField(clazz, fieldName, null)

    @JvmStatic
    @Annotations.ReflectionApi
    fun getValueOrNull(field: Field, receiverObject: Any?): Any? =
            ReflectionHelper.getFieldValue(field, receiverObject)

    @JvmStatic
    @Annotations.ReflectionApi
    fun setValueOrNull(field: Field, receiverObject: Any?, value: Any?): Boolean =
            ReflectionHelper.setFieldValue(field, receiverObject, value)
}
