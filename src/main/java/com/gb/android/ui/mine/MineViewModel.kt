/*
 * Sends user, membership, order, login and list requests through ApiService. Each request is
 * launched in viewModelScope, makes its call on Dispatchers.IO and handles the outcome back on the
 * scope's dispatcher. A non-success response is wrapped in ApiException and, like any thrown
 * error, passed to the inherited handleException, whose return value is then used as the result.
 * The login and user-info requests write the returned openId into UserManager, and the order and
 * check requests read it, so they send whichever openId was set last. Results reach the UI through
 * two SingleLiveEvents exposed by getters, or through callbacks passed to the order, check and
 * list calls.
 */
package com.gb.android.ui.mine

import android.os.Build
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.gb.android.model.MoreItem
import com.gb.android.model.PayInfo
import com.gb.android.model.VipItemInfo
import com.gb.core.base.viewmodel.SingleLiveEvent
import com.gb.core.base.viewmodel.TitleBarSimpleVM
import com.gb.core.model.NetResponse
import countdown.VipState
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gb.core.DataLoadListener
import util.PreferenceHelper
import user.UserManager

class MineViewModel : TitleBarSimpleVM() {
    /**
     * Gets exactly one post for each login call, including the early false post when no
     * credentials are given.
     */
    private val loginResult = SingleLiveEvent<Boolean>()
    /**
     * Posted only when the request succeeds with a non-empty list, so failures and empty lists
     * leave observers without an update.
     */
    private val vipList = SingleLiveEvent<List<VipItemInfo>>()


    fun loadUserInfo() {
        // When no user is logged in, nothing is requested and the openId stays as it is.
        if (UserManager.instance.isLogin()) {
            viewModelScope.launch {
                val param = mutableMapOf<String, String>()
                param["openId"] = UserManager.instance.openId

                // The block yields either the successful response or whatever handleException
                // returns, so userInfo is never a thrown error.
                val userInfo = withContext(Dispatchers.IO) {
                    return@withContext try {
                        val response = ApiService.apiServiceInstance.getUserInfo(param)
                        if (!response.isSuccess()) {
                            handleException(ApiException(response), true)
                        } else {
                            response
                        }
                    } catch (e: Throwable) {
                        handleException(e, true)
                    }
                }
                // The fetched user is stored in the session, as a login stores it.
                userInfo.data?.let { UserManager.instance.openId = it.openId }
            }
        }
    }

    fun getVipList(): SingleLiveEvent<List<VipItemInfo>> {
        return vipList
    }

    /**
     * Marks only the first entry as selected and started, and fills in its remaining time from two
     * saved preference values.
     */
    fun loadVipListInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = ApiService.apiServiceInstance.getVipList()
                    if (!response.isSuccess()) {
                        handleException(ApiException(response), true)
                    } else {
                        response
                    }
                } catch (e: Throwable) {
                    handleException(e, true)
                }
            }

            if (result.isSuccess()) {
                val list = result.data
                if (!list.isNullOrEmpty()) {
                    val first = list[0]
                    first.isSelect = true
                    val totalTime =
                        PreferenceHelper.get("SP_TIME_CUR_DURATION", 0L)
                    val dateTime =
                        PreferenceHelper.get("SP_TIME_LAST_SYS_TIME", 0L)
                    // Remaining time is the saved duration minus the time elapsed since the saved
                    // system time. For example, a duration of 600000 saved 100000 ms ago gives
                    // 500000; elapsed time past the duration makes the result negative.
                    first.remainingTime = totalTime - (System.currentTimeMillis() - dateTime)
                    first.state = VipState.START
                    vipList.postValue(result.data)
                }
            }
        }
    }

    /**
     * A type of 0 creates an order through createVipOrder, and any other value uses
     * createVipOrderForPlatform. Both receive the same three parameters.
     */
    fun requestVipOrder(type: Int, memberConfigId: String, listener: (PayInfo) -> Unit) {
        viewModelScope.launch {
            val param = mutableMapOf<String, String>()
            param["openId"] = UserManager.instance.openId
            param["memberConfigId"] = memberConfigId
            // The device manufacturer string is sent as the pay platform.
            param["payPlatform"] = Build.MANUFACTURER

            val result = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = if (type == 0) {
                        ApiService.apiServiceInstance.createVipOrder(param)
                    } else {
                        ApiService.apiServiceInstance.createVipOrderForPlatform(param)
                    }
                    if (!response.isSuccess()) {
                        handleException(ApiException(response), true)
                    } else {
                        response
                    }
                } catch (e: Throwable) {
                    handleException(e, true)
                }
            }

            if (result.isSuccess()) {
                // On success the listener expects non-null order data, and the listener is not
                // called on failure.
                listener(result.data!!)
            }
        }
    }

    /**
     * A non-empty prepayId takes precedence over outTradeNo. If both are empty, only openid is
     * sent, and the request goes through checkByOutTradeNo.
     */
    fun checkVipOrder(prepayId: String?, outTradeNo: String?, listener: (isSuccess: Boolean) -> Unit) {
        viewModelScope.launch {
            val param = mutableMapOf<String, String>()
            param["openid"] = UserManager.instance.openId
            if (!prepayId.isNullOrEmpty()) {
                param["prepayid"] = prepayId
            } else if (!outTradeNo.isNullOrEmpty()) {
                param["out_trade_no"] = outTradeNo
            }

            val result = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = if (!prepayId.isNullOrEmpty()) {
                        ApiService.apiServiceInstance.checkByPrepayId(param)
                    } else {
                        ApiService.apiServiceInstance.checkByOutTradeNo(param)
                    }
                    if (!response.isSuccess()) {
                        handleException(ApiException(response), true)
                    } else {
                        response
                    }
                } catch (e: Throwable) {
                    handleException(e, true)
                }
            }

            // Unlike the order request, the listener is called on every outcome, with false for
            // any failure.
            listener(result.isSuccess())
        }
    }

    fun login(code: String?, imei: String?) {
        viewModelScope.launch {
            val param = mutableMapOf<String, String>()
            // With neither credential present, false is posted and no request is made. Otherwise
            // each non-empty value is sent under its own key, so both may be sent together.
            if (code.isNullOrEmpty() && imei.isNullOrEmpty()) {
                loginResult.postValue(false)
                return@launch
            }
            if (!code.isNullOrEmpty()) {
                param["code"] = code
            }
            if (!imei.isNullOrEmpty()) {
                param["IMEI"] = imei
            }
            val result = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = ApiService.apiServiceInstance.login(param)
                    if (!response.isSuccess()) {
                        handleException(ApiException(response), true)
                    } else {
                        response
                    }
                } catch (e: Throwable) {
                    handleException(e, true)
                }
            }
            // A successful login starts the session.
            result.data?.let { UserManager.instance.openId = it.openId }
            // The openId is written before the post, so an observer reacting to true reads the new
            // openId.
            loginResult.postValue(result.isSuccess())
        }
    }

    fun getLoginResult(): SingleLiveEvent<Boolean> {
        return loginResult
    }

    /**
     * Reports through the listener rather than LiveData. handleException gets false here, where
     * every other request passes true.
     */
    fun loadMore(type: Int, listener: DataLoadListener<MoreItem>) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = ApiService.apiServiceInstance.getMoreList()
                    if (!response.isSuccess()) {
                        handleException(ApiException(response), false)
                    } else {
                        response
                    }
                } catch (e: Throwable) {
                    handleException(e, false)
                }
            }
            if (result.isSuccess()) {
                // A success with no data is reported as a failure with a fresh NetResponse of code
                // -1.
                if (result.data == null) {
                    listener.onFail(NetResponse(-1, ""))
                } else {
                    if (result.isSuccess() && result.isListEmpty()) {
                        // code reported for an empty list
                        result.code = -90004
                        // The same response object is passed on after its code is overwritten.
                        listener.onFail(result)
                    } else {
                        listener.onSuccess(result.data!!)
                    }
                }
            } else {
                // Failed requests pass on the response returned by handleException unchanged.
                listener.onFail(result)
            }
        }
    }
}
