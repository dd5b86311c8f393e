/*
 * Fetches the common config with configType=1, with every parameter in the query string; getApi
 * reads the cached local_oaid on each call and sends an empty oaid when none is stored.
 */
package com.galrabex.huanji.http.jieko;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

public final class AdUnitApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=18&oaid="
                +CommonDataCacheUtils.getString("local_oaid","")+"&configType=1";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
