// Stand-in for SAP JCo 3 (sapjco3.jar): a destination of the stand-in SAP system, which accepts any complete logon data.
package com.sap.conn.jco;

import com.sap.conn.jco.ext.DestinationDataProvider;

import java.util.Properties;

public class JCoDestination {

    private final Properties properties;

    JCoDestination(Properties properties) {
        this.properties = properties;
    }

    public void ping() {
        for (String key : new String[]{DestinationDataProvider.JCO_ASHOST, DestinationDataProvider.JCO_SYSNR,
                DestinationDataProvider.JCO_CLIENT, DestinationDataProvider.JCO_USER, DestinationDataProvider.JCO_PASSWD}) {
            if (properties.getProperty(key, "").isEmpty()) {
                throw new IllegalStateException("Logon data incomplete: " + key + " is missing");
            }
        }
    }

    public JCoRepository getRepository() {
        ping();
        return new JCoRepository();
    }
}
