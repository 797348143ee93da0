/*
 * Holds an object's API name, its master field values (null until set) and a list of row maps for
 * each detail object, in a map that starts empty.
 */
package com.sybefen.open.proxy.result;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 无效表标准数据
 */
@Data
public class StandardInvalidData implements Serializable {

    private static final long serialVersionUID = -1031712456801253532L;
    /**
     * 对象API名称
     */
    private String objAPIName;
    /**
     * 对象的字段和值
     */
    private Map<String, Object> masterFieldVal;
    /**
     * 多明细表字段和值
     */
    private Map<String, List<Map<String, Object>>> detailFieldVals = new HashMap<>(0);

}
