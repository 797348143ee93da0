/*
 * Holds a master record's id and name plus, for each detail object API name, the list of its
 * record ids. Lombok generates the accessors.
 */
package com.sybefen.open.proxy.result;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主、子表id
 */
@Data
public class ErpIdResult implements Serializable {
    private static final long serialVersionUID = 4479110907108687306L;
    /**
     * 主表对象的id
     */
    private String masterDataId;

    private String masterDataName;
    /**
     * key 为对象的ApiName, value为对象id的list
     */
    private Map<String, List<String>> detailDataIds = new HashMap<>(0);

}
