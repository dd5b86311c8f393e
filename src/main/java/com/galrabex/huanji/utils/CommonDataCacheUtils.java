/*
 * Wraps the default MMKV store for settings used across screens: typed get and write pairs for
 * booleans, strings and ints under caller-chosen keys, long totals for all files, and six
 * selection lists under fixed keys. Each list is turned into JSON with the shared Gson on save and
 * parsed back with a TypeToken on read, so the element class survives erasure. Every call fetches
 * MMKV.defaultMMKV() afresh, so MMKV must be initialized before the first call. The list getters
 * return null rather than an empty list when nothing is stored.
 */
package com.galrabex.huanji.utils;

import android.text.TextUtils;

import com.galrabex.huanji.model.DocBean;
import com.galrabex.huanji.model.LxrBean;
import com.galrabex.huanji.model.Pic;
import com.galrabex.huanji.model.Video;
import com.galrabex.huanji.model.YinYongBean;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;

import json.JsonUtils;

/**
 * The app's settings, switch flags and the current selection, kept in the default MMKV. The
 * selected lists are stored as JSON; saving null clears a list.
 */
public final class CommonDataCacheUtils {
    /**
     * Fixed keys for the totals and the six selection lists; the generic get and write methods
     * accept any key, so a caller key equal to one of these would overwrite it.
     */
    private static final String ALL_FILE_COUNT = "all_file_count";
    private static final String ALL_FILE_SIZE = "all_file_size";
    private static final String ALL_FILE_TIME = "all_file_time";
    private static final String SELECTED_PICS = "selected_pics";
    private static final String SELECTED_VIDEOS = "selected_videos";
    private static final String SELECTED_DOCS = "selected_docs";
    private static final String SELECTED_APPS = "selected_apps";
    private static final String SELECTED_MOBILES = "selected_mobiles";
    private static final String SELECTED_MUSIC = "selected_music";

    private CommonDataCacheUtils() {
    }

    private static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    public static boolean getBoolean(String key, boolean def) {
        return mmkv().decodeBool(key, def);
    }

    public static void writeBoolean(String key, boolean value) {
        mmkv().encode(key, value);
    }

    public static String getString(String key, String def) {
        return mmkv().decodeString(key, def);
    }

    public static void writeString(String key, String value) {
        mmkv().encode(key, value);
    }

    public static int getInt(String key, int def) {
        return mmkv().decodeInt(key, def);
    }

    public static void writeInt(String key, int value) {
        mmkv().encode(key, value);
    }

    public static void setAllFileCount(long count) {
        mmkv().encode(ALL_FILE_COUNT, count);
    }

    public static void setAllFileSize(long size) {
        mmkv().encode(ALL_FILE_SIZE, size);
    }

    /**
     * Reads 0 when no size has been saved yet.
     */
    public static long getAllFileSize() {
        return mmkv().decodeLong(ALL_FILE_SIZE, 0L);
    }

    public static void setAllFileTime(long time) {
        mmkv().encode(ALL_FILE_TIME, time);
    }

    public static long getAllFileTime() {
        return mmkv().decodeLong(ALL_FILE_TIME, 0L);
    }

    public static void saveSelectedPics(List<Pic> list) {
        saveList(SELECTED_PICS, list);
    }

    public static List<Pic> getSelectedPics() {
        // The anonymous TypeToken subclass keeps List<Pic> at runtime; with a plain List type Gson
        // would build maps instead of Pic objects.
        return getList(SELECTED_PICS, new TypeToken<List<Pic>>() {}.getType());
    }

    public static void saveSelectedVideos(List<Video> list) {
        saveList(SELECTED_VIDEOS, list);
    }

    public static List<Video> getSelectedVideos() {
        return getList(SELECTED_VIDEOS, new TypeToken<List<Video>>() {}.getType());
    }

    public static void saveSelectedDocs(List<DocBean> list) {
        saveList(SELECTED_DOCS, list);
    }

    public static List<DocBean> getSelectedDocs() {
        return getList(SELECTED_DOCS, new TypeToken<List<DocBean>>() {}.getType());
    }

    public static void saveSelectedApps(List<YinYongBean> list) {
        saveList(SELECTED_APPS, list);
    }

    public static List<YinYongBean> getSelectedApps() {
        return getList(SELECTED_APPS, new TypeToken<List<YinYongBean>>() {}.getType());
    }

    public static void saveSelectedMobiles(List<LxrBean> list) {
        saveList(SELECTED_MOBILES, list);
    }

    public static List<LxrBean> getSelectedMobiles() {
        return getList(SELECTED_MOBILES, new TypeToken<List<LxrBean>>() {}.getType());
    }

    /**
     * Music is stored as DocBean under its own key, separate from the documents list.
     */
    public static void saveSelectedMusic(List<DocBean> list) {
        saveList(SELECTED_MUSIC, list);
    }

    public static List<DocBean> getSelectedMusic() {
        return getList(SELECTED_MUSIC, new TypeToken<List<DocBean>>() {}.getType());
    }

    /**
     * A null list removes the key, so the getter returns null afterwards; an empty list is stored
     * as "[]" and reads back as an empty list, not null. The isCheck flag of each item is saved
     * with it.
     */
    private static void saveList(String key, List<?> list) {
        if (list == null) {
            mmkv().removeValueForKey(key);
        } else {
            mmkv().encode(key, JsonUtils.getGson().toJson(list));
        }
    }

    private static <T> List<T> getList(String key, Type type) {
        String json = mmkv().decodeString(key, null);
        // A missing key (decoded as null) and an empty stored string both give null, so callers
        // must check for null before iterating.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.getGson().fromJson(json, type);
    }
}
