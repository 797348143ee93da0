// Stand-in for SAP JCo 3 (sapjco3.jar): reads a destination from the file NAME.jcoDestination in the working folder.
package com.sap.conn.jco;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JCoDestinationManager {

    public static JCoDestination getDestination(String name) throws IOException {
        File file = new File(name + ".jcoDestination");
        if (!file.isFile()) {
            throw new IllegalStateException("Destination " + name + " does not exist");
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return new JCoDestination(properties);
    }
}
