/*
 * Filled from the JSON body of executeRfcMethod, as RFC_BODY in the tests shows; export and table
 * names arrive as objects with an api_name key rather than as bare strings.
 */
package com.sybefen.open.proxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SapFunctionParamsArg implements Serializable {
    //sap的RFC函数名
    private String functionName;

    //导入参数，key:参数名 value:参数的值
    private Map<String, Object> importParam;

    //需要返回的导出参数
    private List<ParamApiName> exportParam;

    //需要返回的表格参数
    private List<ParamApiName> tableParam;

    //数据同步到的对象，可为空
    private String objAPIName;

    /**
     * Wraps a single name so each list entry is a JSON object such as {"api_name":"WORDS"}.
     */
    @Data
    public static class ParamApiName implements Serializable {
        private String api_name;
    }
}
