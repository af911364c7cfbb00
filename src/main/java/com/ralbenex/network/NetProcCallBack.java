package com.ralbenex.network;

/** Hears the answer to one command (on the main thread): the server's reply, or the error. */
public interface NetProcCallBack {
    void OnNetRecv(int cmd, int opcode, String data);

    void OnNetError(int cmd, int opcode, String data);
}
