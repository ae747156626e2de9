/*
 * Wraps one private preferences file, and init must run before any get or put, or the lateinit sp
 * throws. get picks the typed getter from the default's runtime type, and put picks the setter
 * from the value's type. put stores any other type as its toString and writes in the background
 * through apply.
 */
package util

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed values in the app's SharedPreferences; the default's type picks the getter.
 */
object PreferenceHelper {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    /**
     * If the stored value's type differs from the default's, the SharedPreferences getter throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default as String?)
    } as T

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
