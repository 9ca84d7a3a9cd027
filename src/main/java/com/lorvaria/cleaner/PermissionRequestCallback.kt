/*
 * Reports the home page's storage permission result as one PermissionAuthority analytics event
 * with type, source and state, then as a short toast of the same state.
 */
package com.lorvaria.cleaner

import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.utils.SensorDataKtxUtils
import com.lorvaria.base.utils.SensorDataKtxUtils.EventName
import com.lorvaria.base.utils.SensorDataKtxUtils.PermissionProperty
import com.lorvaria.cleaner.permission.PermissionManagement

/** 首页权限申请的结果：埋点并提示 */
object PermissionRequestCallback : PermissionManagement.Callback {
    override fun onResult(result: Int) {
        // Every value other than GRANTED, DENIED included, takes the not-granted label.
        val state = if (result == PermissionManagement.GRANTED) "已授权" else "未授权"
        SensorDataKtxUtils.trackEvent(EventName.PermissionAuthority,
            PermissionProperty.authority_type, "存储权限",
            PermissionProperty.authority_way, "首页",
            PermissionProperty.authority_state, state)
        ToastUtils.showShort("存储权限$state")
    }
}
