/*
 * Exposes three HTTP endpoints under /proxy/sapProxy that forward work to a SapGroovyService
 * obtained from GroovyService. Each request loads that service anew and builds a fresh
 * SapPropertiesArg from eight connection settings injected from configuration. It passes the
 * settings, plus any request data, to the matching service method. The service's Result goes back
 * unchanged as the response body. Requests share no state beyond the injected settings.
 */
package com.sybefen.open.proxy.controller;

import com.sybefen.open.proxy.SapFunctionParamsArg;
import com.sybefen.open.proxy.SapPropertiesArg;
import com.sybefen.open.proxy.result.Result;
import com.sybefen.open.proxy.result.SapMetaDataResult;
import com.sybefen.open.proxy.result.SapResult;
import com.sybefen.open.proxy.service.GroovyService;
import com.sybefen.open.proxy.service.SapGroovyService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/proxy/sapProxy")
public class SapController extends ProxyController {

    /**
     * Gives out the SapGroovyService implementation. The controller asks for it on every call
     * instead of keeping one in a field.
     */
    @Autowired
    private GroovyService groovyService;

    /**
     * Each setting is resolved once when the bean is created, and a missing key stops the context
     * from starting. The values are copied into a new SapPropertiesArg per request, so the service
     * never holds the controller's own fields.
     */
    @Value("${JCO_ASHOST}")
    private String JCO_ASHOST;
    @Value("${JCO_SYSNR}")
    private String JCO_SYSNR;
    @Value("${JCO_CLIENT}")
    private String JCO_CLIENT;
    @Value("${JCO_USER}")
    private String JCO_USER;
    @Value("${JCO_PASSWD}")
    private String JCO_PASSWD;
    @Value("${JCO_LANG}")
    private String JCO_LANG;
    @Value("${JCO_POOL_CAPACITY}")
    private String JCO_POOL_CAPACITY;
    @Value("${JCO_PEAK_LIMIT}")
    private String JCO_PEAK_LIMIT;


    /**
     * With no method restriction, this mapping accepts any HTTP method. The request body is bound
     * to SapFunctionParamsArg before the call.
     */
    @RequestMapping("/executeRfcMethod")
    @ResponseBody
    public Result<SapResult> executeRfcMethod(@RequestBody SapFunctionParamsArg sapFunctionParamsArg) {
        SapGroovyService sapGroovyService = groovyService.loadGroovyInstance(SapGroovyService.class);
        // The controller never calls validParams. Empty settings reach the service as they are.
        SapPropertiesArg sapPropertiesArg = new SapPropertiesArg();
        sapPropertiesArg.setJCO_ASHOST(JCO_ASHOST);
        sapPropertiesArg.setJCO_LANG(JCO_LANG);
        sapPropertiesArg.setJCO_PASSWD(JCO_PASSWD);
        sapPropertiesArg.setJCO_PEAK_LIMIT(JCO_PEAK_LIMIT);
        sapPropertiesArg.setJCO_SYSNR(JCO_SYSNR);
        sapPropertiesArg.setJCO_CLIENT(JCO_CLIENT);
        sapPropertiesArg.setJCO_USER(JCO_USER);
        sapPropertiesArg.setJCO_POOL_CAPACITY(JCO_POOL_CAPACITY);
        // The service's Result, whether success or failure, is returned as is. The controller adds
        // no wrapping or error handling of its own.
        Result<SapResult> sapResultResult = sapGroovyService.executeRfcMethod(sapFunctionParamsArg, sapPropertiesArg);
        return sapResultResult;
    }


    /**
     * functionName is required. Spring rejects a request without it before this method runs.
     */
    @RequestMapping("/executeMeta")
    @ResponseBody
    public Result<SapMetaDataResult> executeMeta(@RequestParam("functionName") String functionName) {
        SapGroovyService sapGroovyService = groovyService.loadGroovyInstance(SapGroovyService.class);
        SapPropertiesArg sapPropertiesArg = new SapPropertiesArg();
        sapPropertiesArg.setJCO_ASHOST(JCO_ASHOST);
        sapPropertiesArg.setJCO_LANG(JCO_LANG);
        sapPropertiesArg.setJCO_PASSWD(JCO_PASSWD);
        sapPropertiesArg.setJCO_PEAK_LIMIT(JCO_PEAK_LIMIT);
        sapPropertiesArg.setJCO_SYSNR(JCO_SYSNR);
        sapPropertiesArg.setJCO_CLIENT(JCO_CLIENT);
        sapPropertiesArg.setJCO_USER(JCO_USER);
        sapPropertiesArg.setJCO_POOL_CAPACITY(JCO_POOL_CAPACITY);
        Result<SapMetaDataResult> sapResultResult = sapGroovyService.executeMeta(functionName, sapPropertiesArg);
        return sapResultResult;
    }

    /**
     * Takes no input and only hands the configured settings to connectSap. This makes it a way to
     * test whether the configured connection works.
     */
    @RequestMapping("/connectFunction")
    @ResponseBody
    public Result<Void> connectFunction() {
        SapGroovyService sapGroovyService = groovyService.loadGroovyInstance(SapGroovyService.class);
        SapPropertiesArg sapPropertiesArg = new SapPropertiesArg();
        sapPropertiesArg.setJCO_ASHOST(JCO_ASHOST);
        sapPropertiesArg.setJCO_LANG(JCO_LANG);
        sapPropertiesArg.setJCO_PASSWD(JCO_PASSWD);
        sapPropertiesArg.setJCO_PEAK_LIMIT(JCO_PEAK_LIMIT);
        sapPropertiesArg.setJCO_SYSNR(JCO_SYSNR);
        sapPropertiesArg.setJCO_CLIENT(JCO_CLIENT);
        sapPropertiesArg.setJCO_USER(JCO_USER);
        sapPropertiesArg.setJCO_POOL_CAPACITY(JCO_POOL_CAPACITY);
        Result<Void> voidResult = sapGroovyService.connectSap(sapPropertiesArg);
        return voidResult;
    }
}
