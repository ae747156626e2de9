package exception

import com.gb.core.model.NetResponse

/**
 * A failed server answer, thrown so that handleException gets it back.
 */
class ApiException(val response: NetResponse<*>) : Exception(response.msg)
