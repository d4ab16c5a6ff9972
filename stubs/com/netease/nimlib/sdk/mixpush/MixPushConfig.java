/* IM SDK stand-in for this project: vendor-push settings. */
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String fcmCertificateName;
}
