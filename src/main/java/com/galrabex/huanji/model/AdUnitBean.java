package com.galrabex.huanji.model;

/**
 * One ad unit setting from AdUnitApi (filled by gson).
 */
public class AdUnitBean {
    private String channel;
    private String configCode;
    private String customParam;

    public String getChannel() {
        return channel;
    }

    public String getConfigCode() {
        return configCode;
    }

    public String getCustomParam() {
        return customParam;
    }
}
