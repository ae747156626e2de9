package com.gb.android.model.event

/**
 * Marks the course at [position] in the list as the one playing.
 */
class RefreshClickItemEvent(val position: Int)
