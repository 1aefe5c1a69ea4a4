package com.priberio.lib.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's event bus; a sticky event stays for readers that come later.
 */
public class LiveBus {
    private static final LiveBus DEFAULT = new LiveBus();
    private final Map<String, Object> mStickyEvents = new ConcurrentHashMap<>();

    public static LiveBus getDefault() {
        return DEFAULT;
    }

    public void postStickyEvent(String key, Object value) {
        mStickyEvents.put(key, value);
    }
}
