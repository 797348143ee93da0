/*
 * Starts the context with an empty JCO_LANG and skipNoAuth=true, then expects connectFunction to
 * answer errCode 500 with a message naming the empty property.
 */
package com.sybefen.open.proxy;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest(properties = {"JCO_LANG=", "skipNoAuth=true"})
@AutoConfigureMockMvc
class SapProxyEmptySettingTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void connectFunctionAnswersValidParamsMessage() throws Exception {
        // With skipNoAuth=true this header lets the call through without a token, unlike
        // SapProxyApplicationTest, where it gives s10620004.
        mockMvc.perform(get("/proxy/sapProxy/connectFunction").header("X-fs-sap-skip-noauth", "1"))
                .andExpect(jsonPath("$.errCode").value("500"))
                .andExpect(jsonPath("$.errMsg").value("sap连接器的properties:JCO_LANG 不能为空"));
    }
}
