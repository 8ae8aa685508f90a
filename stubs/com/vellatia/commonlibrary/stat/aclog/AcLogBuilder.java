// Stand-in for the common library's stat log: the app's stat server can't be had, so an event is
// written to the Android log (tag "AcLog") with its fields when committed.
package com.vellatia.commonlibrary.stat.aclog;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AcLogBuilder {
    private final Map<String, String> fields = new LinkedHashMap<>();

    private AcLogBuilder(String action) {
        fields.put("action", action);
    }

    public static AcLogBuilder create(String action) {
        return new AcLogBuilder(action);
    }

    public static AcLogBuilder newEvent(String action) {
        return new AcLogBuilder(action);
    }

    /** Adds the fields every event carries: the time. */
    public AcLogBuilder withDefaults() {
        fields.put("time", String.valueOf(System.currentTimeMillis()));
        return this;
    }

    public AcLogBuilder setSource(String source) {
        fields.put("source", source);
        return this;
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
        Log.i("AcLog", fields.toString());
    }
}
