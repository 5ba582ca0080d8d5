/*
 * Carries five string values (AccessKeyId, AccessKeySecret, Expiration, SecurityToken and
 * StatusCode) in a mutable holder, and each is null until set. Expiration and StatusCode stay text
 * with no parsing, so callers convert them.
 */
package com.garrolin.libservice.server.bean.oss;

public class OssConfig {

    /**
     * These field names start with capital letters, unlike the other holders here, so anything
     * that maps by field name sees these exact spellings.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    private String StatusCode;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }
}
