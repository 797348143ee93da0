/*
 * Declares how callers load a Groovy script as an instance of a given type, reload it and get a
 * result, and run a named method.
 */
package com.sybefen.open.proxy.service;

import com.sybefen.open.proxy.result.Result;

/**
 *  ERP groovy代理 服务实现类接口
 */
public interface GroovyService {

    /**
     * 加载Groovy代码，并返回脚本实例
     */
    public <T> T loadGroovyInstance(Class<T> modelClazz);

    public <T> Result<Boolean> reloadGroovy(Class<T> modelClazz);

    public <T, R> R executeMethod(Class<T> modelClazz, Class<R> result ,String methodName);


}
