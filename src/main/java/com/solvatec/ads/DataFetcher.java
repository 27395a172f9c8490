/*
 * Contract for loading data at a Glide priority. Success or failure is reported through
 * DataCallback, with cleanup and cancel hooks and a declared data class and source.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {

  interface DataCallback<T> {


    void onDataReady(@Nullable T data);


    void onLoadFailed(@NonNull Exception e);
  }


  void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);


  void cleanup();


  void cancel();


  @NonNull
  Class<T> getDataClass();


  @NonNull
  DataSource getDataSource();
}
