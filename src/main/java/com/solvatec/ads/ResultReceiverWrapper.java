/*
 * Parcelable result receiver that crosses processes as an IResultReceiver binder. Writing it to a
 * parcel lazily creates a local ResultStub. When the stub's send is called, it posts a
 * ResultRunnable to the handler, or calls onReceiveResult directly when no handler is set. Reading
 * from a parcel wraps the incoming binder and leaves the handler null.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

import androidx.annotation.NonNull;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverWrapper implements Parcelable {
	public IResultReceiver callback;
	public final boolean closed;
	public final Handler handler;

	/**
	 * Does nothing here; a subclass overrides it to receive results.
	 */
	public void onReceiveResult(int resultCode, Bundle resultData) {
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		// The lock means concurrent writes create only one stub and all share the same binder.
		synchronized(this) {
			if(this.callback == null) {
				// Created on first write and reused, so every parcel carries the same binder.
				this.callback = new ResultStub();
			}
			out.writeStrongBinder(this.callback.asBinder());
		}
	}

	@Override
	public int describeContents() {
		// Only a binder is written, with no file descriptors, so no content flags are reported.
		return 0;
	}

	public static final Creator<ResultReceiverWrapper> CREATOR = new Creator<ResultReceiverWrapper>() {
		@Override
		public ResultReceiverWrapper createFromParcel(Parcel in) {
			return new ResultReceiverWrapper(in);
		}

		@Override
		public ResultReceiverWrapper[] newArray(int size) {
			return new ResultReceiverWrapper[size];
		}
	};


	public class ResultStub extends IResultReceiver.Stub {
		@Override
		public void send(int resultCode, Bundle resultData) {
			// Without a handler, the result is handled on whatever thread called send.
			if(ResultReceiverWrapper.this.handler != null) {
				ResultReceiverWrapper.this.handler.post(ResultReceiverWrapper.this.new ResultRunnable(resultCode, resultData));
			} else {
				ResultReceiverWrapper.this.onReceiveResult(resultCode, resultData);
			}

		}
	}

	public class ResultRunnable implements Runnable {
		public final int resultCode;
		public final Bundle resultData;

		public ResultRunnable(int resultCode, Bundle resultData) {
			this.resultCode = resultCode;
			this.resultData = resultData;
		}

		@Override
		public void run() {
			ResultReceiverWrapper.this.onReceiveResult(this.resultCode, this.resultData);
		}
	}

	public ResultReceiverWrapper(Parcel in) {
		this.closed = false;
		this.handler = null;
		// asInterface yields a proxy for a remote binder, or the stub object itself within the
		// same process.
		this.callback = IResultReceiver.Stub.asInterface(in.readStrongBinder());
	}
}
