package com.ralbenex.kernel;

import org.json.JSONObject;

/**
 * Hears the answers of GoodsRequest. On a reply the first argument is {errCode, err} and the second
 * the reply; on an error the first is the error and the second the request. The on…Success/Failed
 * methods are found by name (NetRequest), so an implementation declares them itself.
 */
public interface GoodsInfoCallBack {
    void onGoodsChanged(JSONObject result, JSONObject data);

    void onHotGoodsChanged(JSONObject result, JSONObject data);

    void onaddGoodsSuccess(JSONObject result, JSONObject data);

    void onaddGoodsFailed(JSONObject error, JSONObject request);

    void onsearchGoodsListSuccess(JSONObject result, JSONObject data);

    void onsearchGoodsListFailed(JSONObject error, JSONObject request);
}
