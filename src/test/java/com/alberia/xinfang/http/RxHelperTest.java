/*
 * Checks the request pipeline end to end. Each test builds an Observable from the Retrofit service
 * and hands it to RxHelper.HttpRequest with a recording callback. It waits until that callback
 * fires, then checks either the parsed data or the failure text and the toast. The stub server
 * from TestSupport answers normal calls, while a local HttpServer answers with chosen status codes
 * to reach the error branches. apiAt swaps the shared service and base-URL property only while
 * building one service, and restores both in a finally block.
 */
package com.alberia.xinfang.http;

import static org.junit.Assert.assertEquals;

import com.alberia.xinfang.TestSupport;
import com.alberia.xinfang.bean.MyInfoEntity;
import com.alberia.xinfang.bean.VideoEntity;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;

/** Requests through RetrofitHelper and RxHelper into NetCallback. */
@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {
    /**
     * Every failure case here passes this same text to onFailed; only the toast tells the cases
     * apart.
     */
    private static final String SYSTEM_ERROR = "系统错误，请联系管理员";

    @Before
    public void setUp() {
        // Brings up the stub server before each test so the shared service has something to
        // answer.
        TestSupport.server();
    }

    @Test
    public void successAndRefusalReachTheCallback() {
        VideoEntity videos = (VideoEntity) request(RetrofitHelper.getRetrofit().getHomeList("10005")).data;
        assertEquals("信访条例解读", videos.getList().get(0).getTitle());
        // The server refuses an empty phone number, and its refusal text reaches onFailed and is
        // also shown as a toast.
        assertEquals("手机号不能为空", request(RetrofitHelper.getRetrofit().getVerificationCode("")).failed);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badRepliesAndDownServerFailWithTheirToast() throws IOException {
        // Answers with the status named by the first path segment and JSON of the wrong shape.
        HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bad.createContext("/", exchange -> {
            byte[] body = "{\"code\":\"abc\"}".getBytes();
            // Path characters 1 to 3 become the status, so a base URL ending in 503/ makes every
            // call under it answer 503. The non-numeric code in the fixed body is what turns the
            // 200 case into a parse error.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1, 4)), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bad.start();
        String base = "http://127.0.0.1:" + bad.getAddress().getPort() + "/";
        // Each pair is a status code and the toast it should produce; 600 fits none of the named
        // ones and gets the last text.
        String[][] cases = {{"200", "数据解析错误"}, {"503", "服务器处理请求出错"}, {"404", "服务器无法处理请求"},
                {"302", "请求被重定向到其他页面"}, {"600", "↑↑↑错误信息↑↑↑"}};
        for (String[] c : cases) {
            assertEquals(SYSTEM_ERROR, request(apiAt(base + c[0] + "/").getVersion("android")).failed);
            // The status code is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // Once stopped, the server no longer answers, so the next call fails to connect and toasts
        // the unknown-error text instead of a status text.
        bad.stop(0);
        assertEquals(SYSTEM_ERROR, request(apiAt(base + "200/").getVersion("android")).failed);
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedTokenIdentifiesTheUser() {
        TestSupport.login("13900000301");
        MyInfoEntity me = (MyInfoEntity) request(RetrofitHelper.getRetrofit().getMyInfo()).data;
        // Passes only if the token stored by TestSupport.login is sent and the server maps it back
        // to this phone's user.
        assertEquals(TestSupport.server().user("13900000301").nickname, me.getNickname());
    }

    private static Result request(Observable<?> observable) {
        Result result = new Result();
        // HttpRequest returns before the reply arrives; until polls until either callback has set
        // done.
        RxHelper.HttpRequest(observable, result);
        TestSupport.until(() -> result.done);
        return result;
    }

    /** RetrofitHelper's service for another base URL; the shared one is put back. */
    private static ReceptionInterface apiAt(String baseUrl) {
        ReceptionInterface shared = RetrofitHelper.receptionInterface;
        String sharedUrl = System.getProperty("xinfang.baseUrl");
        try {
            // Clearing the cached service makes getRetrofit build a new one, which reads the base
            // URL property set next.
            RetrofitHelper.receptionInterface = null;
            System.setProperty("xinfang.baseUrl", baseUrl);
            return RetrofitHelper.getRetrofit();
        } finally {
            // These restores run even when building fails, so no later test is left pointing at
            // the dead server.
            RetrofitHelper.receptionInterface = shared;
            System.setProperty("xinfang.baseUrl", sharedUrl);
        }
    }

    /**
     * Records whichever callback fires; done is set on both paths and is what request waits for.
     */
    private static class Result extends NetCallback<Object> {
        Object data;
        String failed;
        boolean done;

        @Override
        public void onCompleted(Object msg) {
            data = msg;
            done = true;
        }

        @Override
        public void onFailed(String errorMsg) {
            failed = errorMsg;
            done = true;
        }
    }
}
