/*
 * Turns request failures into short Chinese messages, writes each one to the error log through
 * LogUtils and shows it as a short toast on the application context. throwableErrorRequest picks a
 * message from the exception type and passes HTTP status failures to convertStatusCode, while
 * codeErrorRequest picks one from a numeric code in the response body. Every path ends in one of
 * the three log methods. RxHelper calls these from an observer that receives on the Android main
 * thread, where the toasts are created.
 */
package com.alberia.xinfang.http;

import android.widget.Toast;

import com.alberia.xinfang.utils.ContextUtils;
import com.alberia.xinfang.utils.LogUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorRequestProcess {

    /**
     * 异常处理
     *
     * @param e 不同异常
     */
    public static void throwableErrorRequest(Throwable e) {
        String msg;
        // Checks are by type in this order, and anything not matched, including a plain
        // IOException, gets the generic unknown-error text.
        if (e instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (e instanceof HttpException) {
            msg = convertStatusCode((HttpException) e);
        } else if (e instanceof ParseException || e instanceof JSONException
                || e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
        }
        logThrowableError(msg);
    }

    private static String convertStatusCode(HttpException httpException) {
        String msg;
        // Examples: 503 gives the server-error text, 404 the cannot-process text, 301 the redirect
        // text; codes below 300 or from 600 upward take the else branch.
        if (httpException.code() >= 500 && httpException.code() < 600) {
            msg = "服务器处理请求出错";
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            msg = "服务器无法处理请求";
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            // On this path the raw message goes only to the log and the toast shows an arrow text.
            // The caller then logs and toasts the returned arrow text again.
            msg = httpException.message();
            logThrowableError("未知错误",msg);
            msg="↑↑↑错误信息↑↑↑";
        }
        return msg;
    }

    /**
     * 错误码处理
     *
     * @param errorCode json中的code
     */
    public static void codeErrorRequest(int errorCode) {
        // Codes not listed here fall to the default, which appends the number. For example, 0 from
        // RxHelper shows "未知错误0".
        switch (errorCode) {
            case -1:
                logCodeError("未知错误");
                break;
            case 400:
                logCodeError("参数错误");
                break;
            /*业务类错误码*/
            case 10001:
                logCodeError("缺少必填项");
                break;
            case 10002:
                logCodeError("Id无效");
                break;
            case 10003:
                logCodeError("短信发送失败");
                break;
            case 10004:
                logCodeError("短信验证码错误");
                break;
            case 10005:
                logCodeError("手机号码未注册");
                break;
            case 10006:
                logCodeError("不存在的AppId");
                break;
            default:
                logCodeError("未知错误" + errorCode);
                break;
        }
    }


    /*请求异常打印日志*/
    public static void logCodeError(String code_msg) {
        LogUtils.e("<请求错误log>", "CodeError=====: " + code_msg);
        Toast.makeText(ContextUtils.getApplication(), code_msg, Toast.LENGTH_SHORT).show();
    }

    /*请求异常打印日志*/
    public static void logThrowableError(String msg) {
        LogUtils.e("<请求错误log>", "ThrowableError=====: " + msg);
        Toast.makeText(ContextUtils.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /*请求异常打印详细日志*/
    public static void logThrowableError(String toastMsg,String logMsg) {
        LogUtils.e("<请求错误log>", "ThrowableError=====: " + logMsg);
        Toast.makeText(ContextUtils.getApplication(), toastMsg, Toast.LENGTH_SHORT).show();
    }
}
