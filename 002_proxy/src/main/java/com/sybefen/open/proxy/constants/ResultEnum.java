/*
 * Defines the fixed set of response codes, each paired with a readable message. The exception
 * handler takes its code from SYSTEM_ERROR whenever a request throws.
 */
package com.sybefen.open.proxy.constants;

/**
 * @ClassName ResultEnum
 * @Description 返回结果集
 **/
public enum ResultEnum {
	/**
	 * Codes are strings. All but the catch-all SYSTEM_ERROR start with s1062, and SYSTEM_ERROR
	 * uses 500.
	 */
	SUCCESS("s106240000","success"),
	CLASS_NOT_FOUND("s106250000","CLASS_NOT_FOUND 没有找到指定路径下的groovy文件"),
	RELOAD_SCRIPT_FAIL("s106260000","RELOAD_SCRIPT_FAIL 触发重新加载groovy文件失败"),
	GROOVY_NOT_OVERRIDE_METHOD("s10620000","GROOVY_NOT_OVERRIDE_METHOD groovy脚本没有重写该方法。"),

	SAP_RFC_FUNCTION_NAME_IS_NULL("s10620001","SAP_RFC_FUNCTION_NAME_IS_NULL SAP的函数名不能为空。"),
	SAP_RFC_FUNCTION_IS_ERROR("s10620002","SAP_RFC_FUNCTION_IS_ERROR SAP的函数不存在。"),

	DOWNLOAD_SCRIPT_FILE_ERROR("s10620003","DOWNLOAD_SCRIPT_FILE_ERROR 文件下载错误。"),
	AUTH_VALIDATION_ERROR_MESSAGE("s10620004","AUTH_VALIDATION_ERROR_MESSAGE 权限校验错误。"),


	SYSTEM_ERROR("500","system error");

	private String errorCode;

	private String errorMessage;

	/**
	 * Each constant gets its code and message once, when the enum class loads.
	 */
	ResultEnum(String errorCode,String errorMessage) {
		this.errorCode=errorCode;
		this.errorMessage=errorMessage;
	}
	

	public String getErrorCode() {
		return errorCode;
	}


	/**
	 * The setters change the single shared constant, so every later reader of that constant sees
	 * the new value.
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}


	public String getErrorMessage() {
		return errorMessage;
	}


	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	

}
