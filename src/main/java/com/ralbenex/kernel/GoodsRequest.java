/*
 * Sends goods operations through the network layer and routes each reply to a GoodsInfoCallBack.
 * Every operation goes to NetProCmd.CMD.GOODS_INFO, with the GoodsOp code as opcode and the
 * request JSON as its text. All operations share one slot, which holds the pending callback and
 * request. Each public method returns without sending while slot.callback is set, and each reply
 * handler copies the slot, clears it, then calls back from the copy. Add and search go through
 * NetRequest, which picks the callback method by reflection; the other operations parse replies in
 * anonymous NetProcCallBack handlers here.
 */
package com.ralbenex.kernel;

import android.util.Log;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcessor;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsRequest {

    /**
     * The single pending request for this object: callback and request JSON are set when a request
     * goes out and cleared when its reply or error arrives. A call made before then is dropped,
     * and its callback never runs.
     */
    CallbackSlot<GoodsInfoCallBack> slot = new CallbackSlot<>();

    /**
     * Operations of the goods command. The code is what goes over the wire as opcode; for example,
     * SEARCH sends 7 and CHANGE sends 2.
     */
    public enum GoodsOp {
        ADD("add", 1),
        CHANGE("change", 2),
        DEL("del", 3),
        LIST_BY_ID("listbyid", 4),
        HOT_GOODS_LIST("hotgoodslist", 5),
        GOODS_BY_ID("goodsbyid", 6),
        SEARCH("search", 7),
        ;

        private int code;

        GoodsOp(String label, int code) {
            this.label = label;
            this.code = code;
        }

        private String label;

        public int getCode() {
            return code;
        }
    }


    /**
     * The error an answer that is not JSON, or lacks errCode or err, gives the callback, in the
     * form of NetProcessor's network error: {errCode:-1, err:the answer}.
     */
    private static JSONObject malformed(String data) {
        JSONObject error = new JSONObject();
        try {
            error.put("errCode", -1).put("err", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return error;
    }

    /**
     * Claims the slot and hands it to a NetRequest named "addGoods", so the reply reaches the
     * callback's onaddGoodsSuccess, or onaddGoodsFailed on error, each taking two JSONObjects. A
     * JSONException from send() is logged here and not passed to the caller.
     */
    private void sendAddGoods(JSONObject json, GoodsInfoCallBack  callBack) {
        // Busy: a request from this object is still awaiting its reply, so this one is dropped
        // without sending and without calling back.
        if (slot.callback != null) {
            return;
        }

        // The slot must be filled before send(), which returns without sending when callback or
        // data is null.
        slot.callback = callBack;
        slot.data = json;

        NetRequest req = new NetRequest(NetProCmd.CMD.GOODS_INFO, GoodsOp.ADD.getCode(), "goods", "addGoods",slot);
        try {
            req.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Public entry for adding goods. Unlike the other public methods it declares no JSONException,
     * because sendAddGoods catches it.
     */
    public void addGoods(JSONObject json, GoodsInfoCallBack  callBack) {
        Log.d("goods", "hello world: ");

        sendAddGoods(json, callBack);

    }



    /**
     * Sends a change request with opcode 2 and reports through onGoodsChanged(result, extra). On a
     * received reply, result is {errCode, err} taken from it and extra is the whole reply. On a
     * network error, result is the parsed error text and extra is the original request.
     */
    public void changeGoods(JSONObject json, GoodsInfoCallBack  callBack) throws JSONException {
        if (slot.callback != null) {
            return;
        }

        slot.callback = callBack;
        slot.data = json;

        NetProcessor.getInstance().sendData(NetProCmd.CMD.GOODS_INFO,
                GoodsOp.CHANGE.getCode(), json.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int cmd, int opcode, String data) {
                Log.d("goods", "changegoods OnNetError: " + data);
                // tmp is taken before slot.clear(); from here on, the callback and request are
                // read only from tmp.
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "changegoods OnNetError: cookie callback is null");
                }
                if(tmp.callback == null) {
                    Log.d("goods", "changegoods OnNetError: callback is null");
                    return;
                }
                try {
                    // If data is not valid JSON the callback gets malformed(data) and the request.
                    JSONObject json2 = new JSONObject(data);
                    // Error text that parses as JSON goes to the callback unchanged, with the
                    // request as second argument.
                    tmp.callback.onGoodsChanged(json2, tmp.data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "changegoods OnNetError json exception ");
                    tmp.callback.onGoodsChanged(malformed(data), tmp.data);
                }
            }

            @Override
            public void OnNetRecv(int cmd, int opcode, String data) {
                Log.d("goods", "changegoods OnNetRecv: " + data);
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "changegoods OnNetRecv: callback is null");
                    return;
                }

                try {
                    JSONObject json = new JSONObject(data);

                    // 组装回调参数
                    JSONObject returnSucc = new JSONObject();
                    // getInt and getString throw when errCode or err is missing. The callback then
                    // gets malformed(data) and the request, as for an error.
                    returnSucc.put("errCode", json.getInt("errCode"));
                    returnSucc.put("err", json.getString("err"));

                    // Example: reply {"errCode":0,"err":"ok","goods":[...]} gives the callback
                    // {"errCode":0,"err":"ok"} first and that whole parsed reply second.
                    tmp.callback.onGoodsChanged(returnSucc, json);

                    Log.d("goods", "changegoods OnNetRecv seq = ");

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "changegoods OnNetRecv json exception ");
                    // Here the second argument is the request, not the reply, since no usable
                    // reply could be read.
                    tmp.callback.onGoodsChanged(malformed(data), tmp.data);
                }
            }
        });
    }

    /**
     * Requests goods for a class id with opcode 4. Replies and errors take the same route as in
     * changeGoods and also end in onGoodsChanged.
     */
    public void fetchGoodsByClassId(JSONObject json, GoodsInfoCallBack  callBack) throws JSONException {
        // The shared slot allows one request at a time across all operations, so a list fetch is
        // dropped while a change, add or search is still pending.
        if (slot.callback != null) {
            return;
        }

        slot.callback = callBack;
        slot.data = json;

        NetProcessor.getInstance().sendData(NetProCmd.CMD.GOODS_INFO,
                GoodsOp.LIST_BY_ID.getCode(), json.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int cmd, int opcode, String data) {
                Log.d("goods", "fetchgoodsbyclassid OnNetError: " + data);
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                // The slot is cleared even when it holds no callback, so a reply that arrives
                // without one still leaves the slot empty.
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "fetchgoodsbyclassid OnNetError: cookie callback is null");
                }
                if(tmp.callback == null) {
                    Log.d("goods", "fetchgoodsbyclassid OnNetError: callback is null");
                    return;
                }
                try {
                    JSONObject json2 = new JSONObject(data);
                    tmp.callback.onGoodsChanged(json2, tmp.data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "fetchgoodsbyclassid OnNetError json exception ");
                    tmp.callback.onGoodsChanged(malformed(data), tmp.data);
                }
            }

            @Override
            public void OnNetRecv(int cmd, int opcode, String data) {
                Log.d("goods", "fetchgoodsbyclassid OnNetRecv: " + data);
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "fetchgoodsbyclassid OnNetRecv: callback is null");
                    return;
                }

                try {
                    // On success the callback receives this parsed reply as second argument, not
                    // the request it sent.
                    JSONObject json = new JSONObject(data);

                    // 组装回调参数
                    JSONObject returnSucc = new JSONObject();
                    returnSucc.put("errCode", json.getInt("errCode"));
                    returnSucc.put("err", json.getString("err"));

                    tmp.callback.onGoodsChanged(returnSucc, json);

                    Log.d("goods", "fetchgoodsbyclassid OnNetRecv seq = ");

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "fetchgoodsbyclassid OnNetRecv json exception ");
                    // A reply that is not JSON, or lacks errCode or err, ends here with the
                    // request as second argument.
                    tmp.callback.onGoodsChanged(malformed(data), tmp.data);
                }
            }
        });
    }

    /**
     * Fetches the hot goods list with opcode 5. The flow is the same as in changeGoods, but both
     * reply and error are reported through onHotGoodsChanged.
     */
    public void fetchHotGoodsList(JSONObject json, GoodsInfoCallBack  callBack) throws JSONException {
        if (slot.callback != null) {
            return;
        }

        slot.callback = callBack;
        slot.data = json;

        NetProcessor.getInstance().sendData(NetProCmd.CMD.GOODS_INFO,
                GoodsOp.HOT_GOODS_LIST.getCode(), json.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int cmd, int opcode, String data) {
                Log.d("goods", "fetchHotGoodsList OnNetError: " + data);
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "fetchHotGoodsList OnNetError: cookie callback is null");
                }
                if(tmp.callback == null) {
                    Log.d("goods", "fetchHotGoodsList OnNetError: callback is null");
                    return;
                }
                try {
                    JSONObject json2 = new JSONObject(data);
                    // Network error text that parses as JSON is passed on as is, with the request
                    // alongside it.
                    tmp.callback.onHotGoodsChanged(json2, tmp.data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "fetchHotGoodsList OnNetError json exception ");
                    tmp.callback.onHotGoodsChanged(malformed(data), tmp.data);
                }
            }

            @Override
            public void OnNetRecv(int cmd, int opcode, String data) {
                Log.d("goods", "fetchHotGoodsList OnNetRecv: " + data);
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "fetchHotGoodsList OnNetRecv: callback is null");
                    return;
                }

                try {
                    JSONObject json = new JSONObject(data);

                    // 组装回调参数
                    JSONObject returnSucc = new JSONObject();
                    returnSucc.put("errCode", json.getInt("errCode"));
                    returnSucc.put("err", json.getString("err"));

                    // The same split as elsewhere: {errCode, err} first, the full reply second.
                    tmp.callback.onHotGoodsChanged(returnSucc, json);

                    Log.d("goods", "fetchHotGoodsList OnNetRecv seq = ");

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "fetchHotGoodsList OnNetRecv json exception ");
                    tmp.callback.onHotGoodsChanged(malformed(data), tmp.data);
                }
            }
        });
    }

    /**
     * Fetches goods by pub id with opcode 6. Like fetchHotGoodsList it reports through
     * onHotGoodsChanged, so that one callback method receives both kinds of reply.
     */
    public void fetchGoodsByPubid(JSONObject json, GoodsInfoCallBack  callBack) throws JSONException {
        if (slot.callback != null) {
            return;
        }

        slot.callback = callBack;
        slot.data = json;

        NetProcessor.getInstance().sendData(NetProCmd.CMD.GOODS_INFO,
                GoodsOp.GOODS_BY_ID.getCode(), json.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int cmd, int opcode, String data) {
                Log.d("goods", "fetchGoodsByPubid OnNetError: " + data);
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "fetchGoodsByPubid OnNetError: cookie callback is null");
                }
                if(tmp.callback == null) {
                    Log.d("goods", "fetchGoodsByPubid OnNetError: callback is null");
                    return;
                }
                try {
                    JSONObject json2 = new JSONObject(data);
                    // The first argument is the parsed error text, the second the request sent
                    // with opcode 6.
                    tmp.callback.onHotGoodsChanged(json2, tmp.data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "fetchGoodsByPubid OnNetError json exception ");
                    tmp.callback.onHotGoodsChanged(malformed(data), tmp.data);
                }
            }

            @Override
            public void OnNetRecv(int cmd, int opcode, String data) {
                Log.d("goods", "fetchGoodsByPubid OnNetRecv: " + data);
                CallbackSlot<GoodsInfoCallBack> tmp = new CallbackSlot<>(slot);
                slot.clear();

                if (tmp.callback == null) {
                    Log.d("goods", "fetchGoodsByPubid OnNetRecv: callback is null");
                    return;
                }

                try {
                    JSONObject json = new JSONObject(data);

                    // 组装回调参数
                    JSONObject returnSucc = new JSONObject();
                    returnSucc.put("errCode", json.getInt("errCode"));
                    returnSucc.put("err", json.getString("err"));

                    // The callback is handed errCode and err alone, plus the full reply.
                    tmp.callback.onHotGoodsChanged(returnSucc, json);

                    Log.d("goods", "fetchGoodsByPubid OnNetRecv seq = ");

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("goods", "fetchGoodsByPubid OnNetRecv json exception ");
                    // Reached when the reply is not JSON or lacks errCode or err; the callback
                    // gets malformed(data) and the request.
                    tmp.callback.onHotGoodsChanged(malformed(data), tmp.data);
                }
            }
        });
    }

    /**
     * Claims the slot and sends through a NetRequest named "searchGoodsList". The reply goes to
     * onsearchGoodsListSuccess, or onsearchGoodsListFailed on error. A JSONException from send()
     * propagates to the caller, unlike in addGoods.
     */
    public void searchGoodsList(JSONObject json, GoodsInfoCallBack  callBack) throws JSONException {
        if (slot.callback != null) {
            return;
        }

        slot.callback = callBack;
        slot.data = json;

        NetRequest req = new NetRequest(NetProCmd.CMD.GOODS_INFO, GoodsOp.SEARCH.getCode(), "goods", "searchGoodsList",slot);
        req.send();
    }
}
