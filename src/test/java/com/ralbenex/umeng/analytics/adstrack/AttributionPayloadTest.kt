/*
 * Pins the exact JSON that Gson produces for three attribution report payloads, with field names
 * and field order both compared as strings. Renaming, reordering or retyping a property changes
 * the body sent and fails here. The extension parameter list is serialised on its own first and
 * embedded as an escaped string inside the first payload.
 */
package com.ralbenex.umeng.analytics.adstrack

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionPayloadTest {
    @Test
    fun huaweiOppoAndVivoPayloadsSerialiseToTheirFields() {
        val gson = Gson()
        val ext = gson.toJson(listOf(HuaweiAdsAttrExtParam("pay", 9.9f)))
        assertEquals("""{"action_type":3,"oaid":"oa","app_id":"app","actionParam":"[{\"name\":\"pay\",\"value\":9.9}]"}""",
            gson.toJson(HuaweiAdsAttrReportData(3, "oa", "app", ext)))
        // Only payAmount and adId are passed, so every other field in the expected string, such as
        // the package name and the empty imei, comes from the class's default values.
        assertEquals("""{"pkg":"com.welvalio.alphabet","dataType":1,"channel":1,"imei":"","ouId":"","type":2,"payAmount":990,"ascribeType":1,"adId":7}""",
            gson.toJson(OppoAdsAttrReportData(payAmount = 990, adId = 7)))
        val vivo = VivoAdsAttrReportBean(listOf(VivoAdsAttrReportData(1, "PAY", "oa", extParam = VivoAdsAttrExtParam("9.9"))), "p")
        assertEquals("""{"dataList":[{"cvTime":1,"cvType":"PAY","userId":"oa","userIdType":"OAID","extParam":{"payAmount":"9.9"}}],"pkgName":"p","srcType":"app"}""",
            gson.toJson(vivo))
    }
}
