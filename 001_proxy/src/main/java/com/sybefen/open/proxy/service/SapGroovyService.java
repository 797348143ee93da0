/*
 * Declares three SAP operations, running an RFC function, reading a function's metadata and
 * connecting, each taking a SapPropertiesArg and returning its outcome wrapped in a Result.
 */
package com.sybefen.open.proxy.service;

import com.sybefen.open.proxy.SapFunctionParamsArg;
import com.sybefen.open.proxy.SapPropertiesArg;
import com.sybefen.open.proxy.result.Result;
import com.sybefen.open.proxy.result.SapMetaDataResult;
import com.sybefen.open.proxy.result.SapResult;

public interface SapGroovyService {

 Result<SapResult> executeRfcMethod(SapFunctionParamsArg arg, SapPropertiesArg propArg);

 Result<SapMetaDataResult> executeMeta(String functionName, SapPropertiesArg propArg);

 /**
  * Returns Result<Void>, so a caller learns only whether the connection succeeded.
  */
 Result<Void> connectSap(SapPropertiesArg propArg);
}
