package manager

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.util.AppInfoHelper
import util.PreferenceHelper
import java.util.UUID

/**
 * The start-up that waits for the user's agreement: reading the device.
 */
class SdkManager private constructor() {
    /** The device id that the login sends as IMEI; null until initSdk has run. */
    var deviceId: String? = null
        private set

    companion object {
        private val INSTANCE by lazy { SdkManager() }

        fun getInstance() = INSTANCE
    }

    fun getSdkConfig() = SdkConfig(AppInfoHelper.getChannel())

    /** Reads the device id: Android's id, else one made once for this install. */
    @SuppressLint("HardwareIds")
    fun init(context: Context, config: SdkConfig) {
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: PreferenceHelper.get("device_id", "").ifEmpty {
                "${config.channel}-${UUID.randomUUID()}".also { PreferenceHelper.put("device_id", it) }
            }
    }

    class SdkConfig(val channel: String)
}
