// Part of the stand-in for Aliyun's phone-number auth SDK (see ../PhoneNumberAuthHelper.kt): the
// SDK's answer to a token request, read from the JSON it hands its listeners.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String vendorName;
    private String code;
    private String msg;
    private String carrierFailedResultData = "";
    private String requestId;
    private int requestCode;
    private String token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        TokenRet ret = new TokenRet();
        ret.vendorName = o.optString("vendorName", null);
        ret.code = o.optString("code", null);
        ret.msg = o.optString("msg", null);
        ret.carrierFailedResultData = o.optString("carrierFailedResultData", "");
        ret.requestId = o.optString("requestId", null);
        ret.requestCode = o.optInt("requestCode");
        ret.token = o.optString("token", null);
        return ret;
    }

    public String getVendorName() { return vendorName; }
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getCarrierFailedResultData() { return carrierFailedResultData; }
    public String getRequestId() { return requestId; }
    public int getRequestCode() { return requestCode; }
    public String getToken() { return token; }
}
