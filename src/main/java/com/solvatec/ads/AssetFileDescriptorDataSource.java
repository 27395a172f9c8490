/*
 * Opens a content Uri as a read-only AssetFileDescriptor and supplies the open, close and
 * data-type hooks that the ContentUriFetcher base class declares.
 */
package com.solvatec.ads;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorDataSource extends ContentUriFetcher<AssetFileDescriptor> {
  public AssetFileDescriptorDataSource(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    // Mode "r" opens read-only; a null result from the resolver becomes FileNotFoundException, so
    // callers never receive null.
    AssetFileDescriptor afd = contentResolver.openAssetFileDescriptor(uri, "r");
    if (afd == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return afd;
  }

  @Override
  public void close(AssetFileDescriptor assetFileDescriptor) throws IOException {
    assetFileDescriptor.close();
  }

  @NonNull
  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }
}
