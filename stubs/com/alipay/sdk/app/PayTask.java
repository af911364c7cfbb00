package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for Alipay's SDK (PayTask), which cannot be had here: no payment can be made, so every
 * payV2 answers unpaid, resultStatus 6001 (the payment sheet left without paying). Only test code
 * replaces {@link #answer}.
 */
public class PayTask {
    /** The answer to an order string: resultStatus, memo and result, as Alipay's SDK gives them. */
    public static Function<String, Map<String, String>> answer = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "not paid");
        result.put("result", "");
        return result;
    };

    public PayTask(Activity activity) {
    }

    /** Pays the order (blocking, off the main thread) and answers how it went. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return answer.apply(orderInfo);
    }
}
