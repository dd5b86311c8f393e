/*
 * Fetches the common config like AdUnitApi but without configType; getApi rebuilds the query
 * string on each call from the cached local_oaid, which is empty when none is stored.
 */
package com.galrabex.huanji.http.jieko;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

public final class SwitchJieKo implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=18&oaid="+CommonDataCacheUtils.getString("local_oaid","");
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
