/*
 * Reads a Groovy script from the configured groovy.path and compiles it against every JAR in the
 * targetUrl directory. It caches one instance per MD5 hex digest of the script text. Both
 * loadGroovyInstance and reloadGroovy read the file, hash it and call the synchronized initialize,
 * which returns the cached instance when that hash is already present. A reload compiles only when
 * the current hash is missing, and it first clears the whole cache so that only the newest
 * script's instance remains. The cache is static, so every instance of this class shares it.
 */
package com.sybefen.open.proxy.service.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.digest.MD5;

import com.sybefen.open.proxy.constants.ResultEnum;
import com.sybefen.open.proxy.result.Result;
import com.sybefen.open.proxy.service.GroovyService;

import groovy.lang.GroovyClassLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;
import org.springframework.util.ResourceUtils;

@Component
public class GroovyServiceImpl implements GroovyService {

    private static final Logger log = LoggerFactory.getLogger(GroovyServiceImpl.class);

    /**
     * groovy脚本内容缓存Map（key：groovy脚本内容的md5值，value：脚本实例）
     */
    private static final Map<String, Object> SCRIPT_CACHE = new ConcurrentHashMap<>();

    /**
     * groovy文件md5值
     */
    private static final String GROOVY_MD5VALUE = "";

    @Value("${groovy.path}")
    String groovyPath;

    @Value("${targetUrl}")
    String targetUrl;

    /**
     * 获取groovy实例
     *
     * @param clazz 返回的对象类型
     * @return groovy脚本实例
     */
    @Override
    public <T> T loadGroovyInstance(Class<T> clazz) {
        // With no configured path, no file is read and null is returned instead of failing on the
        // lookup.
        if (ObjectUtils.isEmpty(groovyPath)) {
            return null;
        }
        try {
            //用脚本内容的md5值作为key缓存脚本实例
            String script = getScript();
            // The hex digest of the whole text is the key, so any edit to the script gives a new
            // key, while an unchanged file hits the cached instance.
            String cacheKey = MD5.create().digestHex(script);
            return initialize(cacheKey, script, clazz, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private String getScript() throws FileNotFoundException {
        // groovy.path is resolved as a Spring resource location, such as a classpath: or file
        // path, and the whole file is read as UTF-8.
        File file = ResourceUtils.getFile(groovyPath);
        String script = FileUtil.readString(file, CharsetUtil.CHARSET_UTF_8);
        return script;
    }

    /**
     * 重新加载groovy实例
     *
     * @param clazz modelClazz类型
     * @return 返回加载结果，加载失败时返回RELOAD_SCRIPT_FAIL
     */
    @Override
    public <T> Result<Boolean> reloadGroovy(Class<T> clazz) {
        try {
            String script = getScript();
            String reloadMd5Value = MD5.create().digestHex(script);
            // 只有当缓存中没有该脚本md5值对应的实例时才重新加载
            if (ObjectUtils.isEmpty(SCRIPT_CACHE.get(reloadMd5Value))) {
                // refresh set to true empties the cache before compiling, so after success it
                // holds only the new script's entry.
                initialize(reloadMd5Value, script, clazz, true);
                log.info("proxy reload script success");
            }
        } catch (Exception e) {
            log.error("proxy reload script fail:{}", e.getMessage());
            e.printStackTrace();
            return Result.newError(ResultEnum.RELOAD_SCRIPT_FAIL);
        }
        return Result.newSuccess();
    }

    /**
     * 执行groovy方法
     *
     * @param clazz      执行方法所属的类
     * @param result 返回结果
     * @return 执行结果
     */
    @Override
    public <T, R> R executeMethod(Class<T> clazz, Class<R> result, String methodName) {
        return null;
    }

    /**
     * 初始化脚本缓存
     */
    public synchronized <T> T initialize(String cacheKey, String script, Class<T> clazz, boolean refresh) {
        if (refresh) {
            SCRIPT_CACHE.clear();
        }
        if (SCRIPT_CACHE.containsKey(cacheKey)) {
            // A hit skips the JAR directory entirely, and the cast throws if the cached instance
            // is not of clazz.
            return clazz.cast(SCRIPT_CACHE.get(cacheKey));
        }
            try {

                File dir = new File(targetUrl);
                // A missing or non-directory targetUrl ends up wrapped in the
                // IllegalStateException below.
                if (!dir.exists() || !dir.isDirectory()) {
                    throw new IllegalArgumentException("The provided path is not a valid directory: " + targetUrl);
                }

                // 收集目录下所有的JAR文件的URL
                List<URL> jarUrls = new ArrayList<>();
                // Only direct children whose names end in .jar are added, and subdirectories are
                // not searched.
                for (File file : dir.listFiles()) {
                    if (file.getName().endsWith(".jar")) {
                        jarUrls.add(file.toURI().toURL());
                    }
                }
                // The script is compiled with those JARs visible through a URLClassLoader whose
                // parent is this class's loader.
                GroovyClassLoader classLoader = new GroovyClassLoader(
                        new URLClassLoader(
                                jarUrls.toArray(new URL[0]),
                                getClass().getClassLoader()
                        )
                );
                Class<?> groovyClazz = classLoader.parseClass(script);

                // A null clazz still compiles the script but creates and caches nothing.
                if (clazz == null) {
                    return null;
                }
                Object instance= groovyClazz.newInstance();

                // This drops the loader's own cache of compiled classes, while the created
                // instance keeps its class.
                classLoader.clearCache();
                SCRIPT_CACHE.put(cacheKey, instance);
                return clazz.cast(instance);
            } catch (Exception e) {
                log.error("initialize exception", e);
                // Every failure, checked or not, is rethrown as one unchecked type that keeps the
                // cause.
                throw new IllegalStateException("initialize exception: " + e.getMessage(), e);
        }
    }



}
