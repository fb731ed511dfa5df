package com.alberia.xinfang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alberia.xinfang.bean.BaseEntity;
import com.alberia.xinfang.bean.LoginEntity;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.utils.PreferencesUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: one stub server for all tests (RetrofitHelper keeps the first base URL it reads),
 * waiting for replies that RxHelper delivers on the main looper, and a login as the app does it.
 */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("xinfang.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs action with the stub server stopped, then starts a new one on its port for later tests. */
    public static synchronized void withServerDown(Runnable action) {
        int port = server().port();
        server.stop();
        try {
            action.run();
        } finally {
            try {
                server = StubServer.start(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs phone in against the stub server and stores the token where ActivityLogin does. */
    public static void login(String phone) {
        server();
        RetrofitHelper.getRetrofit().getVerificationCode(phone).blockingFirst();
        BaseEntity<LoginEntity> reply = RetrofitHelper.getRetrofit()
                .loginMethod(phone, server.lastSmsCode(phone), "1111").blockingFirst();
        PreferencesUtil.putString("header", reply.getData().getJwt());
    }
}
