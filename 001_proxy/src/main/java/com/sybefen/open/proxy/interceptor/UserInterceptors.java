/*
 * Checks a token header on requests to four operations before Spring MVC runs the handler.
 * preHandle passes other paths straight through. On a missing or mismatched token, it defers to
 * responseNoUserResult. That method lets a fixed set of URIs pass and otherwise writes a JSON auth
 * error and returns false to stop the chain.
 */
package com.sybefen.open.proxy.interceptor;

import com.alibaba.fastjson.JSON;
import com.sybefen.open.proxy.constants.ResultEnum;
import com.sybefen.open.proxy.result.Result;
import com.sybefen.open.proxy.util.MD5Utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.util.UrlPathHelper;

@Component
public class UserInterceptors implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(UserInterceptors.class);

    /**
     * matches() must cover the whole path, so the surrounding .* accept text before the slash and
     * after the name. For example, /api/executeMeta/x matches, and so does /executeMetaX.
     */
    private static final Pattern TOKEN_PATHS = Pattern.compile(".*/(executeRfcMethod|executeMeta|connectFunction|downloadScript).*");

    @Value("${JCO_USER}")
    private String JCO_USER;

    @Value("${JCO_PASSWD}")
    private String JCO_PASSWD;

    /**
     * Defaults to false when the property is absent, which turns off the header bypass below.
     */
    @Value("${skipNoAuth:false}")
    private boolean skipNoAuth;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Paths that do not match skip every header check and reach the final return true.
        if (TOKEN_PATHS.matcher(UrlPathHelper.defaultInstance.getLookupPathForRequest(request)).matches()) {
            String skipAuth = request.getHeader("X-fs-sap-skip-noauth");
            // 若设置skipNoAuth开启且请求头中有无论任何值都跳过sap token验证开关, 直接跳过
            if (skipNoAuth && !ObjectUtils.isEmpty(skipAuth)) {
                return true;
            }
            // 否则验证sap的登录token, 有效才允许调用
            String sapToken = request.getHeader("X-fs-sap-token");
            if (ObjectUtils.isEmpty(sapToken)) {
                return responseNoUserResult(request, response);
            } else {
                // The expected token is the MD5 of user, '&' and password. For example, user a and
                // password b hash the string "a&b". The header must equal the string
                // MD5Utils.encode returns exactly.
                String encryptValue = JCO_USER + "&" + JCO_PASSWD;
                String encode = MD5Utils.encode(encryptValue);
                if (encode.equals(sapToken)) {
                    return true;
                }
                return responseNoUserResult(request, response);
            }
        }
        return true;
    }

    private boolean responseNoUserResult(HttpServletRequest request, HttpServletResponse response) {
        // An exempt URI is let through even after a failed or missing token.
        if (notNeedUser(request.getRequestURI())) {
            return true;
        }
        response.setContentType("application/json;charset=UTF-8");
        Result<Void> result = new Result<>(ResultEnum.AUTH_VALIDATION_ERROR_MESSAGE);
        PrintWriter out;
        try {
            out = response.getWriter();
        } catch (IOException e) {
            log.error("httpServletResponse error. uri[{}]", request.getRequestURI(), e);
            // Returns false without writing a body, which still keeps the handler from running.
            return false;
        }
        out.append(JSON.toJSONString(result));
        out.flush();
        out.close();
        return false;
    }

    private boolean notNeedUser(String uri) {
        log.info("uri={}", uri);
        // Tests the raw request URI, so any context path is part of the string. Only
        // /erp/syncdata/noAuth must be a prefix; the other fragments may appear anywhere.
        return uri.startsWith("/erp/syncdata/noAuth") || uri.contains("/cep") || uri.contains("/swagger") || uri.contains("/inner")
                || uri.contains("/erp/syncdata/open/oa") || uri.contains("/erp/syncdata/oa/tools")
                || uri.contains("/erp/syncdata/open/saml") || uri.contains("/erp/syncdata/out");
    }

    private String getFsAuthXCookie(Cookie[] cookies) {
        if (cookies == null) {
            return null;
        }
        for (Cookie cookie : cookies) {
            if ("FSAuthXC".equals(cookie.getName())) {
                return cookie.getValue();
            }
        }
        return null;
    }
}
