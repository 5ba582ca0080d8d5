/*
 * Encrypts strings by passing each one, together with the key given at construction, to the base
 * library's EncryptUtils.encrypts. The key is the only state and nothing changes it afterwards, so
 * one instance always uses one key.
 */
package com.garrolin.libservice.server.impl;

import com.garrolin.libbase.server.interfaces.IServerEncrypt;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;

import java.io.UnsupportedEncodingException;

/**
 * Describe: 请求参数加密实现，解密不做处理，返回空字符串
 */
public class ServerEncrypt implements IServerEncrypt {

    private String mKey;

    public ServerEncrypt(String key) {
        mKey = key;
    }

    @Override
    public String decrypt(String data) throws UnsupportedEncodingException {
        return "";
    }

    @Override
    public String encrypt(String data) throws UnsupportedEncodingException {
        return EncryptUtils.encrypts(data, mKey);
    }
}
