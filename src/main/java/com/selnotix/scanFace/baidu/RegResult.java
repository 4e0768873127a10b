package com.selnotix.scanFace.baidu;

/**
 * Answer of a face registration: the service's JSON reply.
 */
public class RegResult {
    private final String jsonRes;

    public RegResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
