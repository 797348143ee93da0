/*
 * Carries an endpoint's answer as errCode, errMsg and optional data; the factories take code and
 * message from a ResultEnum, and only newSuccess(T) fills data.
 */
package com.sybefen.open.proxy.result;

import com.sybefen.open.proxy.constants.ResultEnum;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口返回结果
 */
@Data
public class Result<T> implements Serializable {

    private String errCode;

    private String errMsg;

    private T data;

    public Result(ResultEnum resultEnum) {
        this.errCode = resultEnum.getErrorCode();
        this.errMsg = resultEnum.getErrorMessage();
    }

    public static <T> Result<T> newSuccess() {
        return new Result<>(ResultEnum.SUCCESS);
    }

    public static <T> Result<T> newSuccess(T data) {
        Result<T> result = newSuccess();
        result.setData(data);
        return result;
    }

    public static <T> Result<T> newError(ResultEnum resultEnum) {
        return new Result<>(resultEnum);
    }

    /**
     * SYSTEM_ERROR's code and message are both overwritten, so only the given pair is returned,
     * with data null.
     */
    public static <T> Result<T> newError(String errCode, String errMsg) {
        Result<T> result = new Result<>(ResultEnum.SYSTEM_ERROR);
        result.setErrCode(errCode);
        result.setErrMsg(errMsg);
        return result;
    }
}
