package com.moloco.sdk.acm.services

import android.text.TextUtils

internal object SystemProperties {

    // Get a system property by name using reflection.
    private fun getSystemProperty(name: String): String? {
        // Any reflection failure, or an empty value, yields null instead of throwing.
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java)
            val value = method.invoke(null, name) as String
            if (TextUtils.isEmpty(value)) null else value
        } catch (ignored: Exception) {
            null
        }
    }

    // Get a boolean system property by name.
    fun getBooleanProperty(key: String): Boolean {
        // Only a case-insensitive "true" gives true. A null or missing property gives false.
        return getSystemProperty(key).toBoolean()
    }
}
