package com.ralbenex.network;

import android.os.Handler;
import android.os.Looper;

import com.welvalio.alphabet.R;

import java.io.IOException;

import app.login.AccountSdk;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * Sends a command (number, opcode, JSON text) to the app's server (the setting server_url, path
 * net) and hands the answer to the callback on the main thread: a 2xx reply to OnNetRecv, else the
 * server's error or {errCode:-1, err} to OnNetError.
 */
public final class NetProcessor {
    private static final NetProcessor INSTANCE = new NetProcessor();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NetProcessor getInstance() {
        return INSTANCE;
    }

    public void sendData(NetProCmd.CMD cmd, int opcode, String data, NetProcCallBack callBack) {
        String base = AccountSdk.getInstance().getContext().getString(R.string.server_url);
        Request request = new Request.Builder()
                .url(base + "net?cmd=" + cmd.code + "&op=" + opcode)
                .post(RequestBody.create(data, MediaType.get("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    if (ok) callBack.OnNetRecv(cmd.code, opcode, body);
                    else callBack.OnNetError(cmd.code, opcode, body);
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                String error = "{\"errCode\":-1,\"err\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
                main.post(() -> callBack.OnNetError(cmd.code, opcode, error));
            }
        });
    }
}
