package com.sybefen.open.proxy.service;

import com.sybefen.open.proxy.constants.ResultEnum;
import com.sybefen.open.proxy.result.ErpIdResult;
import com.sybefen.open.proxy.result.Result;
import com.sybefen.open.proxy.result.StandardData;
import com.sybefen.open.proxy.result.StandardInvalidData;
import com.sybefen.open.proxy.result.StandardListData;

import java.util.Map;

/**
 * ERP对接接口
 */
public interface ErpProxyApiInterface {
    /**
     * 获取ERP某时间段内对象数据
     *
     * @param objApiName    ERP对象apiName
     * @param startTime     修改开始时间戳
     * @param endTime       修改结束时间戳
     * @param includeDetail 是否包含明细
     * @param operationType 操作类型
     * @param limit         分页大小
     * @param offset        分页开始
     */
    default Result<StandardListData> listErpObjDataByTime(String objApiName, Long startTime, Long endTime, Boolean includeDetail, Integer operationType, Integer limit, Integer offset) {
        return Result.newError(ResultEnum.GROOVY_NOT_OVERRIDE_METHOD);
    }

    /**
     * 根据主键id获取ERP对象某条数据
     *
     * @param objApiName    ERP对象apiName
     * @param dataId        ERP主键id
     * @param includeDetail 是否包含明细
     */
    default Result<StandardData> getErpObjData(String objApiName, String dataId, boolean includeDetail) {
        return Result.newError(ResultEnum.GROOVY_NOT_OVERRIDE_METHOD);
    }


    /**
     * 返回ERP新增ERP对象结果
     *
     * @param standardData 新建对象数据
     * @param headerMap    请求头参数
     */
    default Result<ErpIdResult> createErpObjData(StandardData standardData, Map headerMap) {
        return Result.newError(ResultEnum.GROOVY_NOT_OVERRIDE_METHOD);
    }

    /**
     * 返回ERP更新ERP对象结果
     *
     * @param standardData 更新对象数据
     * @param headerMap    请求头参数
     */
    default Result<ErpIdResult> updateErpObjData(StandardData standardData, Map headerMap) {
        return Result.newError(ResultEnum.GROOVY_NOT_OVERRIDE_METHOD);
    }

    /**
     * 作废ERP主对象
     *
     * @param standardInvalidData 指令
     * @param headerMap           请求头参数
     */
    default Result<ErpIdResult> invalidErpObjData(StandardInvalidData standardInvalidData, Map headerMap) {
        return Result.newError(ResultEnum.GROOVY_NOT_OVERRIDE_METHOD);
    }

    /**
     * 作废ERP明细对象
     *
     * @param standardInvalidData 指令
     * @param headerMap           请求头参数
     */
    default Result<ErpIdResult> invalidErpObjDetailData(StandardInvalidData standardInvalidData, Map headerMap) {
        return Result.newError(ResultEnum.GROOVY_NOT_OVERRIDE_METHOD);
    }

    /**
     * 删除ERP对象
     *
     * @param standardInvalidData 指令
     * @param headerMap           请求头参数
     */
    default Result<ErpIdResult> deleteErpObjData(StandardInvalidData standardInvalidData, Map headerMap) {
        return Result.newError(ResultEnum.GROOVY_NOT_OVERRIDE_METHOD);
    }
}
