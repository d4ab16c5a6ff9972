/* IM SDK stand-in for this project: private-server addresses (kept in SDKOptions). */
package com.netease.nimlib.sdk;

public class ServerAddresses {
    public String defaultLink, lbs, nosUploadLbs, nosUploadDefaultLink, nosDownloadUrlFormat, nosUpload;
    public boolean nosSupportHttps;
}
