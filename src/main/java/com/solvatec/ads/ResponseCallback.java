/*
 * Receives the outcome of one Retrofit call: either its response or the Throwable that failed it.
 */
package com.solvatec.ads;

import retrofit2.Call;
import retrofit2.Response;

public interface ResponseCallback<T> {
    void onResponse(Call<T> call, Response<T> response);
    void onFailure(Call<T> call, Throwable t);
}
