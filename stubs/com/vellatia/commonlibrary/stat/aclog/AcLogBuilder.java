// Stand-in for the common library's stat log: the event and its fields go to the Android log
// (tag "AcLog") when committed; nothing is sent anywhere.
package com.vellatia.commonlibrary.stat.aclog;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AcLogBuilder {
    private final String event;
    private final Map<String, String> fields = new LinkedHashMap<>();

    private AcLogBuilder(String event) {
        this.event = event;
    }

    public static AcLogBuilder create(String event) {
        return new AcLogBuilder(event);
    }

    public AcLogBuilder setModule(String module) {
        fields.put("module", module);
        return this;
    }

    public AcLogBuilder setKeyType(String keyType) {
        fields.put("key_type", keyType);
        return this;
    }

    public AcLogBuilder setKeyValue(String keyValue) {
        fields.put("key_value", keyValue);
        return this;
    }

    public void commit() {
        Log.i("AcLog", event + " " + fields);
    }
}
