package com.ralbenex.accountservices.moudle;

/** A server answer whose data is kept as raw JSON text. */
public class StringDataModel {
    private int code;
    private String msg;
    private String dataStr;

    public StringDataModel(int code) {
        this.code = code;
    }

    public void setCode(int code) { this.code = code; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setDataStr(String dataStr) { this.dataStr = dataStr; }
}
