package com.ralbenex.accountservices.logic.viewCtl.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import productconfig.ProductId

/**
 * 会员页回调/过滤扩展钩子
 *
 * - [shouldIntercept]：拦截商品列表更新
 * - [onRequest]：拿到请求参数后的回调
 * - [filterList]：列表过滤
 *
 * 子类可 override 任意需要的方法。
 */
interface MemCallbacks {

    /**
     * 获取到商品列表是否拦截
     */
    fun shouldIntercept(list: List<ProductDataV2>?): Boolean = false

    /**
     * Called with the request parameters for observation. The default does nothing.
     */
    fun onRequest(req: ProductId) {}

    /**
     * 对商品列表做过滤，默认原样返回。
     *
     * @param list 商品列表
     * @return 过滤后的列表
     */
    fun filterList(list: List<ProductDataV2>): List<ProductDataV2> = list
}
