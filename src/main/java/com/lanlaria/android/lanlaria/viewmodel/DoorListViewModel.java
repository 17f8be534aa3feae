/*
 * A lifecycle ViewModel subclass that holds no fields or methods of its own.
 */
package com.lanlaria.android.lanlaria.viewmodel;

import android.arch.lifecycle.ViewModel;

public class DoorListViewModel extends ViewModel{




}
