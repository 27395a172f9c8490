package com.solvatec.ads;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers shared by the presenters: work on the io scheduler with results on the main
 * thread, and unwrapping of the backend's ApiResponse envelope.
 */
public class ResponseFlows {

    /** Status of a successful backend reply. */
    public static final int STATUS_OK = 200;

    public static <T> ObservableTransformer<T, T> flowTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return flowTransformer();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return flowTransformer();
    }

    /**
     * Emits the data of a successful reply. Any other status fails with the status as the
     * message, so callers can react to codes such as "700".
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> responseTransformer() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getStatus() != STATUS_OK) {
                return io.reactivex.Observable.error(new Exception(String.valueOf(response.getStatus())));
            }
            if (response.getData() == null) {
                return io.reactivex.Observable.error(new Exception(response.getMessage()));
            }
            return io.reactivex.Observable.just(response.getData());
        });
    }
}
