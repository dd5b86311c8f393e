package com.galrabex.huanji.http.yuming;

import com.hjq.http.config.IRequestServer;

/**
 * The backend: the system property "server.host" when set, else the vendor's address.
 */
public class ReleaseServer implements IRequestServer {
    @Override
    public String getHost() {
        return System.getProperty("server.host", "http://vendor.example/");
    }
}
