package com.solvatec.ads;

import androidx.annotation.Nullable;

public interface ImageLoadListener<R> {

    boolean onLoadFailed(@Nullable LoadError2 e,
                         Object model,
                         Target2<R> target,
                         boolean isFirstResource);

    boolean onResourceReady(R resource,
                            Object model,
                            Target2<R> target,
                            DataSource2 dataSource,
                            boolean isFirstResource);

}
