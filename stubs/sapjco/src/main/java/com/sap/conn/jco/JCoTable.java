// Stand-in for SAP JCo 3 (sapjco3.jar): a table parameter; getValue and setValue act on the current row.
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JCoTable extends JCoRecord {

    private final List<Map<String, Object>> rows = new ArrayList<>();

    JCoTable(JCoMetaData metaData) {
        super(metaData);
    }

    public int getNumRows() {
        return rows.size();
    }

    public void setRow(int row) {
        values = rows.get(row);
    }

    public void appendRow() {
        values = newValues();
        rows.add(values);
    }
}
