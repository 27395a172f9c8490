/*
 * Reads typed fields and one int vector from a table held in a ByteBuffer. Each getter asks
 * fieldOffset for the slot and returns 0 or false when it reports 0, meaning the field is absent.
 * reset rebinds the same object to another position so it can be reused.
 */
package com.solvatec.ads;

import java.nio.ByteBuffer;

public final class FlatTable extends BufferTable {

  public short getFieldShort14() { int o = fieldOffset(14); return o != 0 ? this.buffer.getShort(o + position) : 0; }

  public FlatTable reset(int _i, ByteBuffer _bb) {
    setBuffer(_i, _bb);
    return this;
  }

  public int getFieldInt4() { int o = fieldOffset(4); return o != 0 ? (int)this.buffer.getInt(o + position) : 0; }

  public void setBuffer(int _i, ByteBuffer _bb) {
    init(_i, _bb);
  }

  /**
   * Callers keep j below getVectorLength(); elements sit 4 bytes apart.
   */
  public int getVectorInt(int j) {  int o = fieldOffset(16); return o != 0 ? (int)this.buffer.getInt(vectorStart(o) + j * 4) : 0;   }

  public int getVectorLength() {  int o = fieldOffset(16); return o != 0 ? vectorLen(o) : 0;  }

  public short getFieldShort12() { int o = fieldOffset(12); return o != 0 ? this.buffer.getShort(o + position) : 0; }

  public short getFieldShort8() { int o = fieldOffset(8); return o != 0 ? this.buffer.getShort(o + position) : 0; }

  public boolean getFieldBoolean6() {
    int o = fieldOffset(6);
    return  o != 0 ? 0!=this.buffer.get(o + position) : false;
  }
}
