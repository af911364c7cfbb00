package com.ralbenex.accountservices.moudle;

/** A server answer whose data is kept as raw JSON text. */
public class StringDataModel {
    private int code;
    private String msg;
    private String dataStr;

    public StringDataModel(int code) {
        this.code = code;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getDataStr() { return dataStr; }
    public void setDataStr(String dataStr) { this.dataStr = dataStr; }
}
