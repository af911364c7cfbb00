/*
 * Sends one request through the NetProcessor singleton and delivers its reply by calling a method,
 * looked up by name, on the callback stored in a CallbackSlot. The constructor records command,
 * opcode, log tag, method name and the slot, which the caller must fill with callback and request
 * data before send(). The reply handlers read the request's fields through the static getters,
 * copy then clear the slot, and build the target method name from methodName plus a Success or
 * Failed suffix.
 */
package com.ralbenex.kernel;

import android.util.Log;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {
    private String methodName = null;
    private String logTag = null;
    private NetProCmd.CMD cmd = null;
    private int opCode;

    public static String getLogTag(NetRequest req) {
        return req.logTag;
    }

    /**
     * The slot is held as a raw type, so one NetRequest serves any callback type; the methods it
     * calls are found by reflection rather than through an interface.
     */
    private CallbackSlot slot = null;

    public static String getMethodName(NetRequest req) {
        return req.methodName;
    }

    public static CallbackSlot getSlot(NetRequest req) {
        return req.slot;
    }

    /**
     * methodName is used verbatim inside the callback name, so its case matters: "addGoods" yields
     * onaddGoodsSuccess.
     */
    public NetRequest(NetProCmd.CMD cmd, int opcode, String logTag,  String methodName, CallbackSlot slot) {
        this.cmd = cmd;
        this.opCode = opcode;
        this.logTag = logTag;
        this.methodName = methodName;
        this.slot = slot;
    }

    /**
     * Sends the slot's request data; the reply is dispatched by reflection to
     * "on" + methodName + "Success" or "on" + methodName + "Failed" on the callback.
     */
    public void send() throws JSONException {

        // Nothing is sent, and no callback is invoked, if the slot lacks callback or data.
        if (null == slot.callback || null == slot.data) {
            return;
        }

        // Inside the anonymous NetProcCallBack, this means that handler, so the request is
        // captured as req for the static getters.
        NetRequest req = this;

         NetProcessor.getInstance().sendData(cmd,
                opCode, slot.data.toString(), new NetProcCallBack() {
                    @Override
                    public void OnNetError(int cmd, int opcode, String data) {

                        Log.d(getLogTag(req), getMethodName(req) +" OnNetError: " + data);
                        CallbackSlot tmp = new CallbackSlot(getSlot(req));
                        // The callback and data are read only from tmp after this clear.
                        getSlot(req).clear();

                        if (tmp.callback == null) {
                            Log.d(getLogTag(req), getMethodName(req) +" OnNetError: cookie callback is null");
                        }
                        if(tmp.callback == null) {
                            Log.d(getLogTag(req), getMethodName(req) +" OnNetError: callback is null");
                            return;
                        }

                        // For example, methodName "searchGoodsList" gives onsearchGoodsListFailed.
                        String funcName = "on" + getMethodName(req) + "Failed";

                        Class pClass = tmp.callback.getClass();

                        try {
                            JSONObject json2 = new JSONObject(data);

                            // getDeclaredMethod looks only at methods declared on the callback's
                            // own class, not inherited ones, and needs exactly two JSONObject
                            // parameters; otherwise NoSuchMethodException is logged and nothing is
                            // called.
                            Method method = pClass.getDeclaredMethod(funcName, JSONObject.class, JSONObject.class);

                            if(method == null) {
                                Log.d(getLogTag(req), getMethodName(req) +" get method failed func null");
                                return;
                            }
                            Log.d(getLogTag(req), getMethodName(req) +" get method failed func " + method.getName());
                            // The arguments are the parsed error text and the request data. Error
                            // text that is not JSON is only logged, and no callback runs, unlike
                            // the handlers in GoodsRequest.
                            method.invoke(tmp.callback, json2, tmp.data);

                            Log.d(getLogTag(req), getMethodName(req) + " OnNetRecv seq = ");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv json exception ");
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                            Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: get suc function failed");
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: illegal access");
                        } catch (InvocationTargetException e) {
                            // An exception thrown by the callback method arrives wrapped here and
                            // is logged, not rethrown to NetProcessor.
                            e.printStackTrace();
                            Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: invacation target error");
                        }
                    }

            @Override
            public void OnNetRecv(int cmd, int opcode, String data) {
                Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: " + data);

                CallbackSlot tmp = new CallbackSlot(getSlot(req));
                getSlot(req).clear();

                if (tmp.callback == null) {
                    Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: callback is null");
                    return;
                }

                // Success target; for example, "addGoods" gives onaddGoodsSuccess.
                String pFunName = "on" + getMethodName(req) + "Success";

                Class pClass = tmp.callback.getClass();

                try {
                    JSONObject json = new JSONObject(data);

                    // 组装回调参数
                    JSONObject returnSucc = new JSONObject();
                    // A reply without errCode or err throws here, before the method lookup, so no
                    // method is called and the slot stays cleared.
                    returnSucc.put("errCode", json.getInt("errCode"));
                    returnSucc.put("err", json.getString("err"));

                    Method method = pClass.getDeclaredMethod(pFunName, JSONObject.class, JSONObject.class);

                    if(method == null) {
                        Log.d(getLogTag(req), getMethodName(req)+" get method success func null");
                        return;
                    }
                    Log.d(getLogTag(req), getMethodName(req)+" get method success func " + method.getName());
                    // The first argument holds only errCode and err; the second is the whole
                    // parsed reply, not the request.
                    method.invoke(tmp.callback, returnSucc, json);

                    Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv seq = ");

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv json exception ");
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: get suc function failed");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: illegal access");
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    // Any failure in this handler ends in a log line only; the caller hears
                    // nothing back.
                    Log.d(getLogTag(req), getMethodName(req)+" OnNetRecv: invacation target error");
                }
            }
        });
    }
}
