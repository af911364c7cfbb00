/*
 * Drives the goods request client against the in-process local server and checks which callback
 * each request reaches. Each callback stores its two JSON arguments in the heard map under its own
 * key, and answer() sends a request, waits on the main thread until that key appears, then returns
 * the pair. The server and SDK are started before any request. The add runs first because the
 * hot-list check looks for the id it returns.
 */
package com.ralbenex.kernel

import app.remote.awaitMain
import com.welvalio.alphabet.App
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsRequestTest {
    /** Each answer by the callback method it reached: (first, second argument). */
    private val heard = mutableMapOf<String, Pair<JSONObject, JSONObject>>()
    /**
     * Only the last answer for each key is kept, so a second request that reaches the same
     * callback overwrites the first.
     */
    private val callBack = object : GoodsInfoCallBack {
        override fun onGoodsChanged(result: JSONObject, data: JSONObject) { heard["changed"] = result to data }
        override fun onHotGoodsChanged(result: JSONObject, data: JSONObject) { heard["hot"] = result to data }
        override fun onaddGoodsSuccess(result: JSONObject, data: JSONObject) { heard["added"] = result to data }
        override fun onaddGoodsFailed(error: JSONObject, request: JSONObject) { heard["addFailed"] = error to request }
        override fun onsearchGoodsListSuccess(result: JSONObject, data: JSONObject) { heard["found"] = result to data }
        override fun onsearchGoodsListFailed(error: JSONObject, request: JSONObject) { heard["searchFailed"] = error to request }
    }

    private fun answer(name: String, send: () -> Unit): Pair<JSONObject, JSONObject> {
        send()
        // Requests answer asynchronously, so heard is read only after awaitMain sees the
        // callback's key; reading right after send() could find no entry.
        awaitMain { name in heard }
        return heard.getValue(name)
    }

    @Test
    fun sendsItsCommandAndDeliversTheAnswerOrTheError() {
        LocalServer.start()
        App.preInitSdk()
        val goods = GoodsRequest()
        val added = answer("added") { goods.addGoods(JSONObject("""{"name":"Pinyin cards","hot":true}"""), callBack) }
        assertEquals(0, added.first.getInt("errCode"))
        val id = added.second.getJSONObject("data").getInt("id")
        val hot = answer("hot") { goods.fetchHotGoodsList(JSONObject("{}"), callBack) }.second.getJSONArray("data")
        // The item just added, marked hot, is expected as the last entry of the hot list.
        assertEquals(id, hot.getJSONObject(hot.length() - 1).getInt("id"))
        val found = answer("found") { goods.searchGoodsList(JSONObject("""{"keyword":"cards"}"""), callBack) }
        assertEquals("Pinyin cards", found.second.getJSONArray("data").getJSONObject(0).getString("name"))

        // Id -5 is expected to match no stored item, so the change reports errCode 1 through
        // onGoodsChanged, with the sent object as its second argument.
        val missing = JSONObject("""{"id":-5,"name":"x"}""")
        val error = answer("changed") { goods.changeGoods(missing, callBack) }
        assertEquals(1, error.first.getInt("errCode"))
        assertEquals(missing, error.second)
    }
}
