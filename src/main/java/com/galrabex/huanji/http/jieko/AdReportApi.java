/*
 * Describes an ad-report request posted as a form to event/data/upload.do. The request library
 * turns this object's fields into the form parameters, so the fixed defaults go out with every
 * report, and the four setters fill in the per-ad values before sending.
 */
package com.galrabex.huanji.http.jieko;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @explain 上报广告接口
 **/
public class AdReportApi implements IRequestApi, IRequestType {
    private String vestId = "YOUR_VEST_ID";
    private String productId = "YOUR_PRODUCT_ID";

    private String oaid;
    private String version = "18";

    private String channel = "vivo";

    private String osType = "android";

    private String eventType = "1";
    private String pkgName = "com.clone.demo.st";
    /**
     * priorityType and adType are sent as 0 unless their setters are called.
     */
    private int priorityType;
    private String adEcpm;
    private int adType;


    public void setAdEcpm(String adEcpm) {
        this.adEcpm = adEcpm;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPriorityType(int priorityType) {
        this.priorityType = priorityType;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "event/data/upload.do";
    }
}
