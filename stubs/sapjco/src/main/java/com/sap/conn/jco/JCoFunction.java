// Stand-in for SAP JCo 3 (sapjco3.jar): a function module of the stand-in SAP system and its parameters.
package com.sap.conn.jco;

import java.util.function.Consumer;

public class JCoFunction {

    private final JCoParameterList importParameterList;

    private final JCoParameterList exportParameterList;

    private final JCoParameterList tableParameterList;

    private final Consumer<JCoFunction> module;

    JCoFunction(JCoMetaData imports, JCoMetaData exports, JCoMetaData tables, Consumer<JCoFunction> module) {
        this.importParameterList = new JCoParameterList(imports);
        this.exportParameterList = new JCoParameterList(exports);
        this.tableParameterList = new JCoParameterList(tables);
        this.module = module;
    }

    public JCoParameterList getImportParameterList() {
        return importParameterList;
    }

    public JCoParameterList getExportParameterList() {
        return exportParameterList;
    }

    public JCoParameterList getTableParameterList() {
        return tableParameterList;
    }

    /**
     * This stub ignores the destination and runs the local lambda; real JCo calls the SAP system
     * through it.
     */
    public void execute(JCoDestination destination) {
        module.accept(this);
    }
}
