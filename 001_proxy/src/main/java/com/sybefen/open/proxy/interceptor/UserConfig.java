/*
 * Registers the injected UserInterceptors bean with Spring MVC so it runs for every request path.
 */
package com.sybefen.open.proxy.interceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class UserConfig implements WebMvcConfigurer {

    /**
     * Injected from the Spring context, so the registered interceptor is the managed bean rather
     * than a new instance.
     */
    @Autowired
    private UserInterceptors userInterceptors;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        //添加一个拦截器，拦截所有url路径
        registry.addInterceptor(userInterceptors).addPathPatterns("/**");
    }

}
