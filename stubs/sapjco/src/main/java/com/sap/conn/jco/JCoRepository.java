// Stand-in for SAP JCo 3 (sapjco3.jar): the repository of the stand-in SAP system, which holds one function module.
package com.sap.conn.jco;

import java.util.Objects;

public class JCoRepository {

    /**
     * Z_SPLIT_TEXT splits the import TEXT at blanks into the table WORDS (POSITION, WORD) and exports WORD_COUNT.
     * Any other name is unknown: null.
     */
    public JCoFunction getFunction(String functionName) {
        if (!"Z_SPLIT_TEXT".equals(functionName)) {
            return null;
        }
        JCoMetaData words = new JCoMetaData()
                .add("POSITION", "INT", "Position of the word in the text", null)
                .add("WORD", "STRING", "Word", null);
        return new JCoFunction(
                new JCoMetaData().add("TEXT", "STRING", "Text to split", null),
                new JCoMetaData().add("WORD_COUNT", "INT", "Number of words", null),
                new JCoMetaData().add("WORDS", "TABLE", "Words of the text", words),
                function -> {
                    String text = Objects.toString(function.getImportParameterList().getValue("TEXT"), "").trim();
                    JCoTable table = function.getTableParameterList().getTable("WORDS");
                    for (String word : text.isEmpty() ? new String[0] : text.split("\\s+")) {
                        table.appendRow();
                        table.setValue("POSITION", table.getNumRows());
                        table.setValue("WORD", word);
                    }
                    function.getExportParameterList().setValue("WORD_COUNT", table.getNumRows());
                });
    }
}
