/*
 * Sends HTTP requests to the /proxy/sapProxy endpoints through MockMvc and checks the JSON
 * answers, where errCode s106240000 marks success and other codes mark an empty name, an unknown
 * function or a refused token. Protected calls carry the X-fs-sap-token header built by token().
 * The metadata and RFC tests depend on the fields and behaviour of Z_SPLIT_TEXT in JCoRepository,
 * so they must change with it.
 */
package com.sybefen.open.proxy;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.DigestUtils;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 经真实的spring上下文、groovy脚本和targetUrl下的sapjco替身jar调用各接口
 */
@SpringBootTest
@AutoConfigureMockMvc
class SapProxyApplicationTest {

    private static final String BASE = "/proxy/sapProxy";

    /**
     * TEXT trims to hello, sap, proxy split at runs of whitespace, so WORD_COUNT is 3 and POSITION
     * runs 1 to 3, which is why WORDS[2] is proxy at position 3; the leading blank and double
     * space exercise the trim and split.
     */
    private static final String RFC_BODY = "{\"functionName\":\"Z_SPLIT_TEXT\",\"importParam\":{\"TEXT\":\" hello  sap proxy\"},"
            + "\"exportParam\":[{\"api_name\":\"WORD_COUNT\"}],\"tableParam\":[{\"api_name\":\"WORDS\"}],\"objAPIName\":\"TextObj\"}";

    /**
     * Lowercase hex MD5 of this text, which the server accepts, while the digest of PROXY&wrong is
     * refused.
     */
    private static final String TOKEN = token("PROXY&proxy123");

    @Autowired
    private MockMvc mockMvc;

    @Test
    void helloAnswersSuccess() throws Exception {
        // Sent without a token header, so hello answers success without a token check.
        mockMvc.perform(get(BASE + "/hello"))
                .andExpect(jsonPath("$.errCode").value("s106240000"))
                .andExpect(jsonPath("$.errMsg").value("success"));
    }

    @Test
    void queryVersionAnswersPomVersion() throws Exception {
        mockMvc.perform(get(BASE + "/queryVersion")).andExpect(jsonPath("$.data").value("1.0.0"));
    }

    @Test
    void connectFunctionPingsSap() throws Exception {
        mockMvc.perform(get(BASE + "/connectFunction").header("X-fs-sap-token", TOKEN)).andExpect(jsonPath("$.errCode").value("s106240000"));
    }

    @Test
    void executeMetaListsFunctionParams() throws Exception {
        // Metadata keeps JCoRepository field order: TEXT as import, WORD_COUNT typed INT, and the
        // WORDS table with its description as label and its columns nested; contains requires
        // exactly POSITION then WORD.
        mockMvc.perform(get(BASE + "/executeMeta").param("functionName", "Z_SPLIT_TEXT").header("X-fs-sap-token", TOKEN))
                .andExpect(jsonPath("$.errCode").value("s106240000"))
                .andExpect(jsonPath("$.data.importParams[0].field_api_name").value("TEXT"))
                .andExpect(jsonPath("$.data.exportParams[0].field_type").value("INT"))
                .andExpect(jsonPath("$.data.tableParams[0].field_label").value("Words of the text"))
                .andExpect(jsonPath("$.data.tableParams[0].fields[*].field_api_name").value(contains("POSITION", "WORD")));
    }

    @Test
    void executeMetaRejectsEmptyAndUnknownName() throws Exception {
        // An empty name gives s10620001, while Z_UNKNOWN, for which JCoRepository returns null,
        // gives s10620002.
        mockMvc.perform(get(BASE + "/executeMeta").param("functionName", "").header("X-fs-sap-token", TOKEN))
                .andExpect(jsonPath("$.errCode").value("s10620001"));
        mockMvc.perform(get(BASE + "/executeMeta").param("functionName", "Z_UNKNOWN").header("X-fs-sap-token", TOKEN))
                .andExpect(jsonPath("$.errCode").value("s10620002"));
    }

    @Test
    void executeRfcMethodAnswersExportTableAndObjectData() throws Exception {
        // standardObjectDatas echoes objAPIName from the request, puts the export values under
        // masterFieldVal and the table rows under detailFieldVals.
        mockMvc.perform(rfc().header("X-fs-sap-token", TOKEN))
                .andExpect(jsonPath("$.errCode").value("s106240000"))
                .andExpect(jsonPath("$.data.exportParamsData.WORD_COUNT").value(3))
                .andExpect(jsonPath("$.data.tableData.WORDS", hasSize(3)))
                .andExpect(jsonPath("$.data.tableData.WORDS[2].POSITION").value(3))
                .andExpect(jsonPath("$.data.tableData.WORDS[2].WORD").value("proxy"))
                .andExpect(jsonPath("$.data.standardObjectDatas[0].objAPIName").value("TextObj"))
                .andExpect(jsonPath("$.data.standardObjectDatas[0].masterFieldVal.WORD_COUNT").value(3))
                .andExpect(jsonPath("$.data.standardObjectDatas[0].detailFieldVals.WORDS[0].WORD").value("hello"));
    }

    @Test
    void executeRfcMethodChecksToken() throws Exception {
        // A missing header, a wrong digest and the X-fs-sap-skip-noauth header alone all give
        // s10620004; this context does not set skipNoAuth=true, unlike SapProxyEmptySettingTest.
        mockMvc.perform(rfc()).andExpect(jsonPath("$.errCode").value("s10620004"));
        mockMvc.perform(rfc().header("X-fs-sap-token", token("PROXY&wrong")))
                .andExpect(jsonPath("$.errCode").value("s10620004"));
        mockMvc.perform(rfc().header("X-fs-sap-skip-noauth", "1"))
                .andExpect(jsonPath("$.errCode").value("s10620004"));
    }

    @Test
    void metaConnectAndDownloadCheckToken() throws Exception {
        mockMvc.perform(get(BASE + "/executeMeta").param("functionName", "Z_SPLIT_TEXT"))
                .andExpect(jsonPath("$.errCode").value("s10620004"));
        mockMvc.perform(get(BASE + "/connectFunction")).andExpect(jsonPath("$.errCode").value("s10620004"));
        mockMvc.perform(get(BASE + "/downloadScript")).andExpect(jsonPath("$.errCode").value("s10620004"));
    }

    @Test
    void downloadScriptSendsGroovyFile() throws Exception {
        // The relative path resolves against the working folder of the test run, and the answer
        // must match that file byte for byte.
        mockMvc.perform(get(BASE + "/downloadScript").header("X-fs-sap-token", TOKEN))
                .andExpect(content().bytes(Files.readAllBytes(Paths.get("SapGroovyServiceImpl.groovy"))));
    }

    /**
     * Gives 32 lowercase hex characters from the UTF-8 bytes of text.
     */
    private static String token(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds the request without headers, so each test adds the header it checks.
     */
    private MockHttpServletRequestBuilder rfc() {
        return post(BASE + "/executeRfcMethod").contentType(MediaType.APPLICATION_JSON).content(RFC_BODY);
    }
}
