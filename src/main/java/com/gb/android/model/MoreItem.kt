package com.gb.android.model

/**
 * Another app of the maker's, listed on the more-products screen.
 */
class MoreItem(
    val androidPackage: String = "",
    val icon: String = "",
    val title: String = "",
    val subTitle: String = ""
)
