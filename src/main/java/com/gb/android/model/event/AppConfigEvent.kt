package com.gb.android.model.event

/**
 * Posted when a new app config has been stored.
 */
class AppConfigEvent
