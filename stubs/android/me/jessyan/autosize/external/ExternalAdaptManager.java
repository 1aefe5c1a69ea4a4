// Small stand-in for AndroidAutoSize's ExternalAdaptManager, written from its callers.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

/** Adaptation settings for activities of other libraries, which can't carry their own. */
public class ExternalAdaptManager {
    private final Map<Class<?>, ExternalAdaptInfo> infos = new HashMap<>();

    public ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> activityClass, ExternalAdaptInfo info) {
        infos.put(activityClass, info);
        return this;
    }

    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> activityClass) {
        return infos.get(activityClass);
    }
}
