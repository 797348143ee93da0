/*
 * Describes one RFC parameter in a metadata answer; a table parameter nests its column
 * descriptions in fields, one level per record.
 */
package com.sybefen.open.proxy;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SAPMetaDetailResult implements Serializable {
    //参数名或字段名
    private String field_api_name;

    //sap中的描述
    private String field_label;

    //sap中的类型
    private String field_type;

    //表格参数的字段，其他参数为null
    private List<SAPMetaDetailResult> fields;
}
