package com.garrolin.libbase.utils.encrypt;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class EncryptUtils {
    private static final String DES_Transformation = "DES/ECB/PKCS5Padding";
    /**
     * 解密
     *
     * @param value 要解密的数据（Base64）
     * @param secretKey 解密key
     * @return string
     */
    public static String decrypts(String value, String secretKey) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(value)) throw new NullPointerException("加密的字符串为空！");
        byte[] bytes = decryptDES(EncodeUtils.base64Decode(value), secretKey.getBytes(StandardCharsets.UTF_8));
        if (bytes == null) throw new NullPointerException("解密失败，数据或秘钥无效！");
        return new String(bytes , StandardCharsets.UTF_8);
    }

    /**
     * 加密
     *
     * @param value 要加密的数据
     * @param secretKey 加密key
     * @return Base64 字符串
     */
    public static String encrypts(String value, String secretKey) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(value)) throw new NullPointerException("加密的字符串为空！");
        byte[] encrypted = EncodeUtils.base64Encode(encryptDES(value.getBytes(StandardCharsets.UTF_8), secretKey.getBytes(StandardCharsets.UTF_8)));
        return new String(encrypted);
    }

    /**
     * 解密
     *
     * @param data 数据
     * @param secretKey 秘钥
     * @return 解密后的字节数组
     */
    public static byte[] decryptDES(final byte[] data, final byte[] secretKey) {
        return com.blankj.utilcode.util.EncryptUtils.decryptDES(data, secretKey, DES_Transformation,null);
    }
    /**
     * 加密
     *
     * @param data 数据数组
     * @param secretKey 加密秘钥
     * @return 加密后的字节数组
     */
    public static byte[] encryptDES(final byte[] data, final byte[] secretKey) {
        return com.blankj.utilcode.util.EncryptUtils.encryptDES(data, secretKey, DES_Transformation, null);
    }
}
