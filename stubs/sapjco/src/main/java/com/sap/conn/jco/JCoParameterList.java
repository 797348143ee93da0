// Stand-in for SAP JCo 3 (sapjco3.jar): the import, export or table parameters of a function.
package com.sap.conn.jco;

public class JCoParameterList extends JCoRecord {

    JCoParameterList(JCoMetaData metaData) {
        super(metaData);
    }
}
