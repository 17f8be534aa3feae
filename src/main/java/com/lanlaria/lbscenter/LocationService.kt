/*
 * Wraps one AMap location client behind a lazily created singleton and turns each SDK result into
 * a LocationListener callback. initClient must run before startLocation or stopLocation, because
 * the client is lateinit. startLocation stores the listener and calls onStart before starting the
 * client. Results then arrive through locationListener, which converts the coordinates, builds a
 * LocationEntity and reports success or failure. stopLocation clears the listener, so results that
 * arrive later are dropped.
 */
package com.lanlaria.lbscenter

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.lbscenter.entity.LocationEntity
import com.lanlaria.lbscenter.listener.LocationListener
import com.lanlaria.utils.CoordinateUtils

class LocationService {
    private lateinit var locationClient: AMapLocationClient
    private var listener: LocationListener? = null
    /**
     * An error code of 0 means success. Any other code goes to onFailure unchanged, and the entity
     * built for that result is only logged.
     */
    private val locationListener = AMapLocationListener {
        val msg: String
        val error: Boolean
        if (it != null) {
            if (it.errorCode == 0) {
                msg = "定位成功"
                error = false
            } else {
                msg = "点击重新定位"
                error = true
            }
        } else {
            msg = "点击重新定位"
            error = true
            // No location at all: reported as a failure, with no error code of the SDK's.
            listener?.onFailure(msg, -1)
            return@AMapLocationListener
        }

        // Index 0 becomes the entity's latitude and index 1 its longitude.
        val arr = CoordinateUtils.offsetCoordinate(it.latitude, it.longitude)
        val location = LocationEntity(msg, error,
                arr[0],
                arr[1],
                it.country,
                it.city,
                it.district,
                it.street,
                it.address)
        if (error) {
            listener?.onFailure(msg, it.errorCode)
        } else {
            listener?.onSuccess(location)
        }
        XLog.d(">>>>$location")
    }

    fun initClient() {
        locationClient = AMapLocationClient(LanlariaApplication.appContext)
        locationClient.setLocationOption(createClientOption())
        locationClient.setLocationListener(locationListener)
    }

    private fun createClientOption(): AMapLocationClientOption {
        // Single-shot mode with address lookup: each startLocation asks for one fix with country,
        // city, district, street and address filled in.
        val option = AMapLocationClientOption()
        // 设置定位模式为Hight_Accuracy高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置是否gps优先
        option.isGpsFirst = false
        // 设置网络请求超时时间为30秒
        option.httpTimeOut = 30000L
        // 设置定位间隔，单位毫秒
        option.interval = 2000
        // 设置是否返回地址信息
        option.isNeedAddress = true
        // 设置是否单次定位
        option.isOnceLocation = true
        // 在单次定位状态下，是否返回最近3秒内精度最高的一次定位结果
        option.isOnceLocationLatest = false
        // 设置是否使用设备传感器
        option.isSensorEnable = false
        // 设置是否允许扫描WIFI
        option.isWifiScan = true
        // 设置是否开启缓存
        option.isLocationCacheEnable = true
        // 设置定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        // 设置逆地理信息的语言
        option.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        return option
    }

    fun startLocation(lbsListener: LocationListener) {
        this.listener = lbsListener
        lbsListener.onStart()
        // The listener is stored before the client starts, so the first result already has a
        // receiver.
        this.locationClient.startLocation()
    }

    fun stopLocation() {
        this.listener = null
        this.locationClient.stopLocation()
    }

    companion object {
        /**
         * SYNCHRONIZED lets only one instance be created even if several threads read instance
         * first.
         */
        val instance: LocationService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocationService()
        }
    }


}
