/*
 * Holds the eight connection settings that the proxy hands to the SAP service, with Lombok
 * generating accessors such as setJCO_ASHOST. validParams lets a caller reject the object before
 * it is used.
 */
package com.sybefen.open.proxy;

import java.io.Serializable;

import lombok.Data;
import org.apache.groovy.parser.antlr4.util.StringUtils;

@Data
public class SapPropertiesArg implements Serializable {
    private String JCO_ASHOST;
    private String JCO_SYSNR;
    private String JCO_CLIENT;
    private String JCO_USER;
    private String JCO_PASSWD;
    private String JCO_LANG;
    private String JCO_POOL_CAPACITY;
    private String JCO_PEAK_LIMIT;

    /**
     * Checks run in declaration order and the first empty field throws, so an object missing both
     * JCO_USER and JCO_LANG reports only JCO_USER. Nothing is returned when all eight pass.
     */
    public void validParams() {
        if (StringUtils.isEmpty(JCO_ASHOST)) {
            throw new RuntimeException("sap连接器的properties:JCO_ASHOST 不能为空");
        }
        if (StringUtils.isEmpty(JCO_SYSNR)) {
            throw new RuntimeException("sap连接器的properties:JCO_SYSNR 不能为空");
        }
        if (StringUtils.isEmpty(JCO_CLIENT)) {
            throw new RuntimeException("sap连接器的properties:JCO_CLIENT 不能为空");
        }
        if (StringUtils.isEmpty(JCO_USER)) {
            throw new RuntimeException("sap连接器的properties:JCO_USER 不能为空");
        }
        if (StringUtils.isEmpty(JCO_PASSWD)) {
            throw new RuntimeException("sap连接器的properties:JCO_PASSWD 不能为空");
        }
        if (StringUtils.isEmpty(JCO_LANG)) {
            throw new RuntimeException("sap连接器的properties:JCO_LANG 不能为空");
        }
        if (StringUtils.isEmpty(JCO_POOL_CAPACITY)) {
            throw new RuntimeException("sap连接器的properties:JCO_POOL_CAPACITY 不能为空");
        }
        if (StringUtils.isEmpty(JCO_PEAK_LIMIT)) {
            throw new RuntimeException("sap连接器的properties:JCO_PEAK_LIMIT 不能为空");
        }
    }
}
