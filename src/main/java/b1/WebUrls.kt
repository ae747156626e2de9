package b1

import api.ApiService

/**
 * The agreement pages, served under the API's base URL.
 */
object WebUrls {
    fun userAgreementUrl() = ApiService.baseUrl + "agreement/user.html"

    fun privacyPolicyUrl() = ApiService.baseUrl + "agreement/privacy.html"
}
