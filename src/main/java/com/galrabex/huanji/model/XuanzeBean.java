package com.galrabex.huanji.model;

/**
 * One switch flag from SwitchJieKo (filled by gson).
 */
public class XuanzeBean {
    private String channel;
    private String configCode;
    private boolean openFlag;

    public String getChannel() {
        return channel;
    }

    public String getConfigCode() {
        return configCode;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }
}
