package com.ralbenex.kernel;

import org.json.JSONObject;

/** A request in flight: the caller's callback and the request JSON, until the answer comes. */
public class CallbackSlot<T> {
    public T callback;
    public JSONObject data;

    public CallbackSlot() {
    }

    public CallbackSlot(CallbackSlot<T> other) {
        callback = other.callback;
        data = other.data;
    }

    public void clear() {
        callback = null;
        data = null;
    }
}
