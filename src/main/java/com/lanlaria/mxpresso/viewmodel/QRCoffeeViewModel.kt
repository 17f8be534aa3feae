package com.lanlaria.mxpresso.viewmodel

import com.lanlaria.base.viewmodel.BaseViewModel

/**
 * Empty view model that only gives the QR coffee screen its type.
 */
class QRCoffeeViewModel : BaseViewModel()
