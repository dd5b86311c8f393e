/*
 * Posts a form to review/reviewRecord.do whose parameters are this object's fields: the fixed
 * vestId and version plus the OAID, which setOaid must supply before sending.
 */
package com.galrabex.huanji.http.jieko;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ReviewRecordApi implements IRequestApi, IRequestType {
    private String vestId = "YOUR_VEST_ID";
    private String oaid;
    private String version = "18";

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "review/reviewRecord.do";
    }
}
