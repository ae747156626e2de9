package config

import com.gb.android.model.AppConfig
import com.gb.android.model.event.AppConfigEvent
import org.greenrobot.eventbus.EventBus

/**
 * The app config last sent by the server; a default one until then.
 */
class AppConfigManager private constructor() {
    private var appConfig = AppConfig()

    companion object {
        private val INSTANCE by lazy { AppConfigManager() }

        fun getInstance() = INSTANCE
    }

    fun getAppConfig() = appConfig

    /** Stores the new config and tells the screens (AppConfigEvent). */
    fun setAppConfig(config: AppConfig?) {
        appConfig = config ?: AppConfig()
        EventBus.getDefault().post(AppConfigEvent())
    }
}
