package user

import util.PreferenceHelper

/**
 * The signed-in session, kept in preferences so that it survives a restart.
 */
class UserManager private constructor() {
    companion object {
        val instance by lazy { UserManager() }
    }

    var openId: String
        get() = PreferenceHelper.get("openId", "")
        set(value) = PreferenceHelper.put("openId", value)

    fun isLogin() = openId.isNotEmpty()

    fun logout() {
        openId = ""
    }
}
