/*
 * Plain holder of ad settings, with a private field per setting and accessors and no logic of its
 * own. adKey, kaipingDDUnit and oaidcertificate have setters but no getters, so other code cannot
 * read them through this class's methods.
 */
package com.galrabex.huanji.model;

/**
 * Ad units from AdUnitApi (channel vivo), saved as JSON by AdUnitUtils.
 */
public class AdConfigInfo {
    /**
     * Every field stays null until it is set; no value is checked or given a default.
     */
    private String adId;
    private String adKey;
    private String kaipingDDUnit;
    private String kaipingUnit;
    private String chapingUnit;
    private String bannerUnit;
    private String jiliUnit;
    private String oaidcertificate;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setKaipingDDUnit(String kaipingDDUnit) {
        this.kaipingDDUnit = kaipingDDUnit;
    }

    public String getKaipingUnit() {
        return kaipingUnit;
    }

    public void setKaipingUnit(String kaipingUnit) {
        this.kaipingUnit = kaipingUnit;
    }

    public String getChapingUnit() {
        return chapingUnit;
    }

    public void setChapingUnit(String chapingUnit) {
        this.chapingUnit = chapingUnit;
    }

    public String getBannerUnit() {
        return bannerUnit;
    }

    public void setBannerUnit(String bannerUnit) {
        this.bannerUnit = bannerUnit;
    }

    public String getJiliUnit() {
        return jiliUnit;
    }

    public void setJiliUnit(String jiliUnit) {
        this.jiliUnit = jiliUnit;
    }

    public void setOaidcertificate(String oaidcertificate) {
        this.oaidcertificate = oaidcertificate;
    }
}
