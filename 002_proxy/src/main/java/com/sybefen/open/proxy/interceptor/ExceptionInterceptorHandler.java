/*
 * Turns any exception thrown while handling a request into a normal response body. It logs the
 * exception message and returns an error result that carries the SYSTEM_ERROR code with that same
 * message.
 */
package com.sybefen.open.proxy.interceptor;

import com.sybefen.open.proxy.constants.ResultEnum;
import com.sybefen.open.proxy.result.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class ExceptionInterceptorHandler {
	private static final Logger log = LoggerFactory.getLogger(ExceptionInterceptorHandler.class);
	
	@ExceptionHandler(value={Exception.class})
	@ResponseBody
	public Result<Object> handleException(Exception ex) {
		log.error("exception message:{}",ex.getMessage());
		return Result.newError(ResultEnum.SYSTEM_ERROR.getErrorCode(),ex.getMessage());
	}

}
