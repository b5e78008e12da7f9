/*
 * Base request parameter type whose getParamMap converts the instance into a map through
 * ObjectToMapUtils.convertMap, returning an empty map when the conversion throws.
 */
package com.drabera.sdk.core.params;

import com.drabera.sdk.core.utils.ObjectToMapUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础的请求参数定义
 */
public class BaseParam {

    public Map<String, Object> getParamMap() {
        try {
            return ObjectToMapUtils.convertMap(this);
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>(0);
        }
    }
}
