// Stand-in for MMKV (com.tencent:mmkv): the real one is a native (JNI) store that does not load under
// Robolectric or on a plain JVM. This one really stores: one in-memory map per MMKV id, written
// through to SharedPreferences "mmkv.<id>" once initialize(context) has run (before that, memory only).
// Parcelables are kept as their Parcel bytes (Base64), so a decode returns a fresh copy, as in MMKV.
// Only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final SharedPreferences prefs;

    private MMKV(String id) {
        prefs = appContext == null ? null : appContext.getSharedPreferences("mmkv." + id, Context.MODE_PRIVATE);
        if (prefs != null) values.putAll(prefs.getAll());
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * Unlike MMKV, which throws until initialize has run, this stub hands out a memory-only store
     * then, and because instances are cached by id that store stays memory-only for the process.
     */
    public static synchronized MMKV mmkvWithID(String mmapID) {
        return INSTANCES.computeIfAbsent(mmapID, MMKV::new);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value == null) editor.remove(key);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else editor.putString(key, (String) value);
            editor.apply();
        }
        // Always true in this stub; the real encode returns false when the write fails.
        return true;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, Base64.getEncoder().encodeToString(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v = values.get(key);
        if (!(v instanceof String)) return null;
        byte[] bytes = Base64.getDecoder().decode((String) v);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return ((Parcelable.Creator<T>) tClass.getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no public static CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void clearAll() {
        values.clear();
        if (prefs != null) prefs.edit().clear().apply();
    }
}
