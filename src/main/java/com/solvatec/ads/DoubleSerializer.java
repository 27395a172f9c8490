package com.solvatec.ads;

public final class DoubleSerializer implements Serializer {

  public static final DoubleSerializer INSTANCE = new DoubleSerializer();
  /**
   * This single shared descriptor reports the type under Kotlin's name "kotlin.Double".
   */
  public static final TypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Double", PrimitiveTypeKind.DoubleKind.INSTANCE);
  @Override
  public TypeDescriptor getDescriptor() {
    return descriptor;
  }

  public void encodeDouble(TypeEncoder encoder, double value) {
    NullChecks.checkParameter(encoder, "encoder");
    encoder.encodeDouble(value);
  }

  @Override
  public Double deserialize(TypeDecoder decoder) {
    NullChecks.checkParameter(decoder, "decoder");
    return decoder.decodeDouble();
  }

  @Override
  public void serialize(TypeEncoder encoder, Object value) {
    // Any Number is accepted and widened, so an Integer 3 is written as 3.0. A non-Number throws
    // ClassCastException, and null throws NullPointerException.
    encodeDouble(encoder, ((Number) value).doubleValue());
  }

}
