/*
 * Carries the outcome of one SAP call: table rows and export values keyed by the api names set in
 * the request, plus the same data reshaped into object records with master fields and detail
 * lists. Lombok generates the accessors.
 */
package com.sybefen.open.proxy.result;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SapResult implements Serializable {

    //表格返回数据，key:executeRequest请求入参中设置的`tableParam.api_name` value:表格中的值
    //表格字段，value.field_api_name,value.field_label
    private Map<String, Object> tableData;


    //导出参数返回数据，key:executeRequest请求入参中设置的`exportParam.api_name` value:参数的值
    private Map<String, Object> exportParamsData;

    /**
     * 同步数据到纷享时，可根据objAPIName判断同步到哪个对象，masterFieldVal是主对象字段信息
     */
    private List<StandardObjectData> standardObjectDatas;


    @Data
    public static class StandardObjectData implements Serializable{
        private String objAPIName;

        /**
         * key：executeRequest请求入参中设置的`tableParam.api_name`
         * value：对象的字段值
         */
        private Map<String, Object> masterFieldVal;

        /**
         * 明细表对应的key，值为executeRequest请求入参中设置的`tableParam.api_name`
         */
        private Map<String, List<Map<String, Object>>> detailFieldVals = new HashMap<>(0);
    }


}
