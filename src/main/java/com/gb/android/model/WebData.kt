package com.gb.android.model

import java.io.Serializable

/**
 * The page a WebActivity shows.
 */
class WebData(val url: String) : Serializable {
    companion object {
        fun newInstance(url: String) = WebData(url)
    }
}
