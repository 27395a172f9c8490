package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataFetcher<T> {

  interface DataCallback<T> {


    /**
     * The data may be null, so implementations must accept a null value.
     */
    void onDataReady(@Nullable T data);


    void onLoadFailed(@NonNull Exception e);
  }


  void loadData(@NonNull LoadPriority priority, @NonNull DataCallback<? super T> callback);


  void cleanup();


  void cancel();


  @NonNull
  Class<T> getDataClass();


  @NonNull
  DataSource2 getDataSource();
}
