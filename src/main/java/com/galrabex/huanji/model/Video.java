package com.galrabex.huanji.model;

import java.util.Objects;

/**
 * A video on the device; two videos are the same when their paths are.
 */
public class Video {
    public String path;
    public String name;
    public long size;
    public boolean isCheck;

    public Video(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Video && Objects.equals(path, ((Video) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
