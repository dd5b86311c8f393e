package com.galrabex.huanji.model;

import java.util.Objects;

/**
 * A picture on the device; two pictures are the same when their paths are.
 */
public class Pic {
    public String path;
    public String name;
    public long size;
    public boolean isCheck;

    public Pic(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pic && Objects.equals(path, ((Pic) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
