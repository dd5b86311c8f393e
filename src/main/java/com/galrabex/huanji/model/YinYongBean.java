package com.galrabex.huanji.model;

import java.util.Objects;

/**
 * An installed app and its APK file; two apps are the same when their package names are.
 */
public class YinYongBean {
    public String name;
    public String packageName;
    public String path;
    public long size;
    public boolean isCheck;

    public YinYongBean(String name, String packageName, String path, long size) {
        this.name = name;
        this.packageName = packageName;
        this.path = path;
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof YinYongBean && Objects.equals(packageName, ((YinYongBean) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
