package com.garrolin.libbase.server.interfaces;

import java.io.UnsupportedEncodingException;

/**
 * Encrypts the request parameters (RxUtilsKtx) and decrypts what the server encrypted.
 */
public interface IServerEncrypt {
    String encrypt(String value) throws UnsupportedEncodingException;

    String decrypt(String value) throws UnsupportedEncodingException;
}
