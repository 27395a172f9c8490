/*
 * A kotlinx.serialization serializer for doubles, shared through INSTANCE: serialize narrows any
 * Number to a double before writing it, and deserialize reads one back as a boxed Double.
 */
package com.solvatec.ads;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class DoubleSerializer implements KSerializer {

  public static final DoubleSerializer INSTANCE = new DoubleSerializer();
  /**
   * Primitive descriptor with serial name kotlin.Double and DOUBLE kind, built once and returned
   * by getDescriptor.
   */
  public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public void encodeDouble(Encoder encoder, double value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    encoder.encodeDouble(value);
  }

  @Override
  public Double deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    return decoder.decodeDouble();
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // A value that is not a Number fails the cast with ClassCastException; an Integer 3 is written
    // as 3.0.
    encodeDouble(encoder, ((Number) value).doubleValue());
  }

}
