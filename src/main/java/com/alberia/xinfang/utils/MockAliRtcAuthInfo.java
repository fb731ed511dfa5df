package com.alberia.xinfang.utils;

import com.alivc.rtc.AliRtcAuthInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Builds the RTC auth info on the device instead of asking a server for it.
 */
public class MockAliRtcAuthInfo {

    // Placeholders, no real account.
    public static final String APP_ID = "your-app-id";
    public static final String APP_KEY = "your-app-key";
    public static final String GSLB = "https://rgslb.rtc.example/";

    /**
     * 由频道和用户名生成固定的用户id
     */
    public static String createUserId(String channel, String user) throws NoSuchAlgorithmException {
        return sha256(channel + "/" + user).substring(0, 16);
    }

    /**
     * 生成频道内该用户的鉴权信息,48小时后过期
     */
    public static AliRtcAuthInfo mockAuthInfo(String channel, String userId) throws NoSuchAlgorithmException {
        String nonce = "AK-" + UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis() / 1000 + 48 * 60 * 60;

        AliRtcAuthInfo info = new AliRtcAuthInfo();
        info.mAppid = APP_ID;
        info.mUserId = userId;
        info.mNonce = nonce;
        info.mTimestamp = timestamp;
        info.mToken = sha256(APP_ID + APP_KEY + channel + userId + nonce + timestamp);
        info.mConferenceId = channel;
        info.mGslb = new String[]{GSLB};
        return info;
    }

    private static String sha256(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
