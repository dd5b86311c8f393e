/*
 * Describes a form-encoded event upload to event/data/upload.do, the same path AdReportApi posts
 * to; the request library sends this object's fields as the form parameters.
 */
package com.galrabex.huanji.http.jieko;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class EventJieKo implements IRequestApi, IRequestType {
    private String vestId;
    private String version;
    private String channel;
    private String osType;
    private String oaid;
    private String eventType;
    private String pkgName;
    private int priorityType;

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "event/data/upload.do";
    }
}
