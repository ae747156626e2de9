package p1

import android.content.Context

/**
 * Reads the app's resources without a screen at hand.
 */
class ResourceHelper private constructor(private val context: Context) {
    companion object {
        private lateinit var instance: ResourceHelper

        fun init(context: Context) {
            instance = ResourceHelper(context.applicationContext)
        }

        fun getInstance() = instance
    }

    fun getString(resId: Int): String = context.getString(resId)
}
