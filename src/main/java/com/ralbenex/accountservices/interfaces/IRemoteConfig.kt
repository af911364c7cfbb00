/*
 * Describes the remote configuration that the membership and login code reads through
 * AccountSdk.instance.remoteConfig, plus the calls that start loading it. When that property is
 * null, callers in this document treat login-before-membership as off, and Mem falls back to
 * opening the membership page directly.
 */
package com.ralbenex.accountservices.interfaces

import listener.ResultCallback

interface IRemoteConfig {
    /**
     * 内置参数，可选值：[0,2]，1：总是自动进入，2：非第一次启动自动进入
     */
    fun getMemAutoOpen(): Int

    /**
     * 开关项：进入订阅页是否返回页面
     */
    fun getMemBackBtnVisible(): Boolean

    /**
     * 所有产品信息
     */
    fun getHwAllPds(): MutableList<String?>

    /**
     * 非续费包信息
     */
    fun getHwPrePds(): MutableList<String?>?

    /**
     * 续费包信息
     */
    fun getHwSubPds(): MutableList<String?>?

    /**
     * 开关项：先登陆再进入订阅页面
     */
    fun getLoginBeforeMemPage(): Boolean

    /**
     * 内置参数，服务器地址
     */
    fun getBaseRoot(): String?

    /**
     * 开关项：卸载挽留营销方案：true-开启营销挽留；false-关闭营销挽留
     */
    fun isUninstallMenuDiscount(): Boolean

    /**
     * 配置项：卸载挽留营销方案id
     */
    fun getUninstallMenuDiscountProductId(): String?

    /**
     * 配置项：卸载挽留营销方案名称
     */
    fun getUninstallMenuDiscount(): String?

    /**
     * 卸载挽留 折扣
     */
    fun getUninstallMenuDiscountPoint(): Double?

    /**
     * 是否要请求远程配置
     */
    fun isQueryAppConfig(): Boolean

    /**
     * 初始化远程配置
     */
    fun init(appName: String,channelName: String,isDomestic: Boolean, callBack: ResultCallback?)

    /**
     * 初始化好评弹框
     */
    fun initGoodReputation(appName: String, callBack: ResultCallback?)

}
