/*
 * Runs a request Observable on the IO scheduler and delivers its result on the main thread. A body
 * with code 200 sends its data to onCompleted. Any other code sends the server message to onFailed
 * and a toast. A null body or a transport failure sends onFailed a fixed text and passes the
 * details to ErrorRequestProcess.
 */
package com.alberia.xinfang.http;

import android.widget.Toast;

import com.alberia.xinfang.bean.BaseEntity;
import com.alberia.xinfang.utils.ContextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHelper {

    /*发送网络请求*/
    public static void HttpRequest(Observable observable, NetCallback netCallback) {
        // Where subscribeOn sits in the chain does not matter, but observeOn makes every callback
        // below run on the main thread, so toasts and UI updates in NetCallback are allowed there.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<BaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        netCallback.onFailed("系统错误，请联系管理员");
                        // The callback always receives the same fixed text, while the
                        // type-specific reason goes only to the log and the toast.
                        ErrorRequestProcess.throwableErrorRequest(e);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        //如果整个发送成功；
                        if (baseEntity!=null){
                            if (baseEntity.getCode() == 200) {
                                netCallback.onCompleted(baseEntity.getData());
                            }else{
                                netCallback.onFailed(baseEntity.getMessage());
                                Toast.makeText(ContextUtils.getApplication(), baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            netCallback.onFailed("返回格式错误");
                            // Code 0 matches no case in codeErrorRequest, so the user sees the
                            // unknown-error toast with a trailing 0.
                            ErrorRequestProcess.codeErrorRequest(0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
