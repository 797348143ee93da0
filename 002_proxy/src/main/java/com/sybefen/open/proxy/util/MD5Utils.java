/*
 * Hashes text with hutool's MD5 helper; one static method and no state.
 */
package com.sybefen.open.proxy.util;

import cn.hutool.crypto.digest.MD5;

public class MD5Utils {

    /**
     * 文本的md5值（小写十六进制）
     */
    public static String encode(String text) {
        return MD5.create().digestHex(text);
    }
}
