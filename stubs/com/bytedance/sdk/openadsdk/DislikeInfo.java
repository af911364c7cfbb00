package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Stand-in for the Pangle (TT) ad SDK: only the members the ads code calls. */
public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
