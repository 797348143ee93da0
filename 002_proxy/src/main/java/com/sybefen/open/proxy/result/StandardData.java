/*
 * Carries one object's data in a standard shape: its API name, master field values and a list of
 * row maps for each detail object. It also holds a sync log id, a receive type and a data version,
 * with Lombok supplying the accessors.
 */
package com.sybefen.open.proxy.result;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象标准数据
 */
@Data
public class StandardData implements Serializable {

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
    /**
     * 日志id
     */
    private String syncLogId;

    /**
     * 数据接收类型
     */
    private Integer dataReceiveType;
    /**
     * 数据的版本
     */
    private Long dataVersion;

}
