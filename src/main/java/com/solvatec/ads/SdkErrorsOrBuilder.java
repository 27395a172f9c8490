/*
 * Read access, by index, by count or as a whole list, to a repeated field of SDK error protobuf
 * messages.
 */
package com.solvatec.ads;

import com.google.protobuf.MessageLiteOrBuilder;
import com.vungle.ads.internal.protos.Sdk$SDKError;

import java.util.List;

public interface SdkErrorsOrBuilder extends MessageLiteOrBuilder {

    Sdk$SDKError getErrors(int index);

    int getErrorsCount();

    List<Sdk$SDKError> getErrorsList();
}
