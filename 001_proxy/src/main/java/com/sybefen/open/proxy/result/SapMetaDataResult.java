/*
 * Holds the import, export and table parameter lists of an SAP function's metadata. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.sybefen.open.proxy.result;

import com.sybefen.open.proxy.SAPMetaDetailResult;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SapMetaDataResult implements Serializable {

    private List<SAPMetaDetailResult> importParams;

    private List<SAPMetaDetailResult> exportParams;

    private List<SAPMetaDetailResult> tableParams;
}
