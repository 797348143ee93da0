// Stand-in for SAP JCo 3 (sapjco3.jar): named field values, checked against the metadata.
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

public class JCoRecord {

    private final JCoMetaData metaData;

    Map<String, Object> values;

    JCoRecord(JCoMetaData metaData) {
        this.metaData = metaData;
        this.values = newValues();
    }

    Map<String, Object> newValues() {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < metaData.getFieldCount(); i++) {
            fields.put(metaData.getName(i), metaData.isTable(i) ? new JCoTable(metaData.getRecordMetaData(i)) : null);
        }
        return fields;
    }

    public JCoMetaData getMetaData() {
        return metaData;
    }

    public Object getValue(String name) {
        checkField(name);
        return values.get(name);
    }

    /**
     * Stores the value as given; real JCo converts it to the field's declared type.
     */
    public void setValue(String name, Object value) {
        checkField(name);
        values.put(name, value);
    }

    public JCoTable getTable(String name) {
        return (JCoTable) getValue(name);
    }

    private void checkField(String name) {
        if (!values.containsKey(name)) {
            throw new IllegalArgumentException("Field " + name + " not a member of " + values.keySet());
        }
    }
}
