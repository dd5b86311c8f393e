package com.galrabex.huanji.model;

import java.util.Objects;

/**
 * A document or music file on the device; two files are the same when their paths are.
 */
public class DocBean {
    public String path;
    public String name;
    public long size;
    public boolean isCheck;

    public DocBean(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocBean && Objects.equals(path, ((DocBean) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
