/*
 * Requests the feature-switch config inside the view model scope, sending the device manufacturer
 * and the app version name, and stores the data in AppConfigManager only when the response
 * succeeds.
 */
package com.gb.android.ui

import android.os.Build
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.util.AppInfoHelper
import com.gb.android.model.AppConfig
import com.gb.core.base.viewmodel.BaseViewModel
import com.gb.core.model.NetResponse
import config.AppConfigManager
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {
    fun getAppConfig() {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            params["code"] = "funtionswitch"
            params["platform"] = Build.MANUFACTURER
            params["version_name"] = AppInfoHelper.getVersionName()
            // A failed response and a thrown error both go through handleException, and whatever
            // it returns becomes response. The isSuccess check below therefore decides whether the
            // config is stored.
            val response: NetResponse<AppConfig> = withContext(Dispatchers.IO) {
                //请求异常或返回失败时统一交给 handleException 处理
                try {
                    val result: NetResponse<AppConfig> = ApiService.apiServiceInstance.getAppConfig(params)
                    if (!result.isSuccess) {
                        handleException(ApiException(result), true)
                    } else {
                        result
                    }
                } catch (e: Throwable) {
                    handleException(e, true)
                }
            }
            if (response.isSuccess) {
                AppConfigManager.getInstance().setAppConfig(response.data)
            }
        }
    }
}
