/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.gb.android.ui.home

import com.gb.core.base.viewmodel.BaseViewModel

class ChooseGradeViewModel : BaseViewModel() {

}
