// Stand-in for SAP JCo 3 (sapjco3.jar): only the destination property names that the proxy's script uses.
package com.sap.conn.jco.ext;

public interface DestinationDataProvider {
    String JCO_ASHOST = "jco.client.ashost";
    String JCO_SYSNR = "jco.client.sysnr";
    String JCO_CLIENT = "jco.client.client";
    String JCO_USER = "jco.client.user";
    String JCO_PASSWD = "jco.client.passwd";
    String JCO_LANG = "jco.client.lang";
    String JCO_POOL_CAPACITY = "jco.destination.pool_capacity";
    String JCO_PEAK_LIMIT = "jco.destination.peak_limit";
}
