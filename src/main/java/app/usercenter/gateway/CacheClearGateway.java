/*
 * Clears the image loader's disk cache on an RxJava io thread, polls the reported cache size until
 * it is 1 MB or less, and reports back on the Android main thread. On success the callback gets an
 * empty string; on failure it gets an ApiException with code -9 and the throwable's message.
 */
package app.usercenter.gateway;

import android.os.SystemClock;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.SignatureContracts;
import app.imageload.ImageLoader;
import app.util2.ImageLoader2;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import net.ApiCallback;

public class CacheClearGateway implements SignatureContracts.SignatureModel {

    @Override
    public void requestCacheClear(ApiCallback<String> callback) {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        //清理缓存，最多等待 10 次直到缓存低于 1MB
                        ImageLoader.get(App.appContext).clearDiskCache();
                        long totalSize = ImageLoader2.getCacheSize();
                        int repeatCount = 0;
                        // 1024 * 1024 is 1 MB. With at most 10 passes and a 500 ms sleep in each,
                        // the wait gives up after about 5 seconds, and success is emitted either
                        // way.
                        while (totalSize > 1024 * 1024 && repeatCount < 10) {
                            totalSize = ImageLoader2.getCacheSize();
                            repeatCount++;
                            SystemClock.sleep(500);
                        }
                        emitter.onNext("");
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown in subscribe, including one from clearing the
                        // cache, arrives here instead of at onSuccess.
                        callback.onFailure(new ApiException(-9, throwable.getMessage()));
                    }
                });
    }

}
