/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.lanlaria.android.lanlaria.viewmodel;

import com.lanlaria.base.viewmodel.BaseViewModel;

public class VisitorViewModel extends BaseViewModel {
}
