/*
 * Starts the Spring Boot application that hosts the SAP proxy endpoints, passing the command-line
 * arguments straight to SpringApplication.run.
 */
package com.sybefen.open.proxy;

import java.lang.reflect.Field;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SapProxyApplication {

    public static void main(String[] args) {
        String JCO_JAR_DLLSO_PATH = "D:/repository/springs-boot-plugin-test/plugin-impl/target/";
        SpringApplication.run(SapProxyApplication.class, args);
    }

    /**
     * Loads a native library by absolute path, then nulls ClassLoader's cached sys_paths by
     * reflection so the library path is read again on the next lookup; any failure, including a
     * missing field, is rethrown as a RuntimeException.
     */
    private static void setLibraryPath(String path) {
        try {
            // 加载库文件
            System.load(path);

            // 重置 java.library.path
            Field fieldSysPath = ClassLoader.class.getDeclaredField("sys_paths");
            fieldSysPath.setAccessible(true);
            fieldSysPath.set(null, null);
        } catch (Exception ex) {
            throw new RuntimeException("Failed to set library path", ex);
        }
    }

}
