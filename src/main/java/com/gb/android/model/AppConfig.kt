package com.gb.android.model

/**
 * The server's switches for the app; open means the app is under maintenance.
 */
class AppConfig(private val open: Boolean = false) {
    fun isOpen() = open
}
