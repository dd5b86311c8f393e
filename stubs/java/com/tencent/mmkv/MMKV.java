// Stand-in for Tencent's MMKV key-value store (com.tencent.mmkv.MMKV), which is not available here:
// each MMKV id is one SharedPreferences file of the app. Written from this app's callers.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context sContext;

    private final SharedPreferences mPrefs;
    private boolean mLastWrite = true;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Remembers the app context; returns the folder the stand-in is said to keep its data in. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String id) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(sContext.getSharedPreferences(id, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPrefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return mPrefs.getLong(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        mPrefs.edit().remove(key).commit();
    }

    public String getString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    /** Writes at once (as encode does); commit() then tells whether that write was stored. */
    public MMKV putString(String key, String value) {
        mLastWrite = encode(key, value);
        return this;
    }

    public boolean commit() {
        return mLastWrite;
    }

    /** Nothing is kept in memory beyond SharedPreferences' own copy. */
    public void clearMemoryCache() {
    }

    public void clearAll() {
        mPrefs.edit().clear().commit();
    }
}
