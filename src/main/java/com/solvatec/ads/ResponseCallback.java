package com.solvatec.ads;

/**
 * Receives the outcome of one call: either a response or the error that ended it.
 */
public interface ResponseCallback<T> {
    void onResponse(Call<T> call, HttpResponse<T> response);
    void onFailure(Call<T> call, Throwable t);
}
