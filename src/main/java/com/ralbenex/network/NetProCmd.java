package com.ralbenex.network;

/** The commands of the app's command channel, each with its number on the wire. */
public final class NetProCmd {
    private NetProCmd() {
    }

    public enum CMD {
        GOODS_INFO(1);

        public final int code;

        CMD(int code) {
            this.code = code;
        }
    }
}
