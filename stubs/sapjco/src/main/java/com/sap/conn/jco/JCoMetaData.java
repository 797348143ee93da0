// Stand-in for SAP JCo 3 (sapjco3.jar): names, types and descriptions of the fields of a parameter list or table.
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;

public class JCoMetaData {

    private final List<String> names = new ArrayList<>();

    private final List<String> types = new ArrayList<>();

    private final List<String> descriptions = new ArrayList<>();

    private final List<JCoMetaData> records = new ArrayList<>();

    JCoMetaData add(String name, String type, String description, JCoMetaData record) {
        names.add(name);
        types.add(type);
        descriptions.add(description);
        records.add(record);
        return this;
    }

    public int getFieldCount() {
        return names.size();
    }

    public String getName(int index) {
        return names.get(index);
    }

    public String getTypeAsString(int index) {
        return types.get(index);
    }

    public String getDescription(int index) {
        return descriptions.get(index);
    }

    /**
     * Here any field with record metadata is a table; real JCo also gives structures record
     * metadata without making them tables.
     */
    public boolean isTable(int index) {
        return records.get(index) != null;
    }

    public JCoMetaData getRecordMetaData(int index) {
        return records.get(index);
    }
}
