/*
 * Spring configuration that injects the JCO_JAR_DLLSO_PATH property when the context starts; the
 * post-construct hook does nothing with it.
 */
package com.sybefen.open.proxy.config;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SapJarConnectConfig {

    @Value("${JCO_JAR_DLLSO_PATH}")
    private String JCO_JAR_DLLSO_PATH;

    @PostConstruct
    private void init() {
    }
}
