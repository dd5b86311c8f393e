package com.galrabex.huanji.model;

import java.util.Objects;

/**
 * A contact with a phone number; two contacts are the same when name and number are.
 */
public class LxrBean {
    public String name;
    public String phone;
    public boolean isCheck;

    public LxrBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LxrBean && Objects.equals(name, ((LxrBean) o).name)
                && Objects.equals(phone, ((LxrBean) o).phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, phone);
    }
}
