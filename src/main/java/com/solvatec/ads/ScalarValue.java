/*
 * A generated-style message that holds exactly one value from seven kinds: boolean, float, int,
 * long, string, string set or double. The value_ field stores the boxed value, and valueCase_
 * records which kind it is. Each setter replaces whatever was there before, and each getter
 * returns a default when another kind is set. Builder setters call copyOnWrite and then pass
 * through static assign helpers to those instance setters. dynamicMethod serves the BaseMessage
 * framework: it creates instances and builders, gives the field layout, and lazily creates the
 * shared parser.
 */
package com.solvatec.ads;

import java.util.Objects;

public final class ScalarValue extends BaseMessage<ScalarValue, ScalarValue.Builder> implements MessageOrBuilder {
    public static final int BOOLEAN_FIELD_NUMBER = 1;
    /**
     * Shared empty instance that is set in the static block. Builders start from it, and
     * BaseMessage uses it for the layout and the parser.
     */
    private static final ScalarValue DEFAULT_INSTANCE;
    public static final int DOUBLE_FIELD_NUMBER = 7;
    public static final int FLOAT_FIELD_NUMBER = 2;
    public static final int INTEGER_FIELD_NUMBER = 3;
    public static final int LONG_FIELD_NUMBER = 4;
    /**
     * Volatile so that a parser created under the lock in dynamicMethod is fully visible to
     * threads that read it without the lock.
     */
    private static volatile Parser<ScalarValue> PARSER = null;
    public static final int STRING_FIELD_NUMBER = 5;
    public static final int STRING_SET_FIELD_NUMBER = 6;
    private int bitField0_;
    /**
     * The boxed value. Its runtime type follows valueCase_: Boolean for 1, Float 2, Integer 3,
     * Long 4, String 5, StringSet 6 and Double 7. The getters cast on the basis of that pairing.
     */
    private Object value_;
    /**
     * A value of 0 means no value is set. It matches the numbers in ValueCase and the FIELD_NUMBER
     * constants.
     */
    private int valueCase_;

    /**
     * Each setter calls copyOnWrite before changing instance and returns this for chaining. All
     * kinds share one slot, so setInteger(3) followed by setBoolean(true) leaves only the boolean.
     */
    public static final class Builder extends BaseMessage.Builder<ScalarValue, Builder> implements MessageOrBuilder {
        public Builder setBoolean(boolean z) {
            copyOnWrite();
            ScalarValue.assignBoolean((ScalarValue) this.instance, z);
            return this;
        }

        public Builder setDouble(double d) {
            copyOnWrite();
            ScalarValue.assignDouble((ScalarValue) this.instance, d);
            return this;
        }

        public Builder setLong(long j) {
            copyOnWrite();
            ScalarValue.assignLong((ScalarValue) this.instance, j);
            return this;
        }

        public Builder setFloat(float f) {
            copyOnWrite();
            ScalarValue.assignFloat((ScalarValue) this.instance, f);
            return this;
        }

        public Builder() {
            // Starts from the shared default instance, which has no value set.
            super(ScalarValue.getDefaultInstance());
        }

        public Builder setString(String str) {
            copyOnWrite();
            ScalarValue.assignString((ScalarValue) this.instance, str);
            return this;
        }

        /**
         * The StringSet is built when this is called, so the message stores the built set, not the
         * builder.
         */
        public Builder setStringSet(StringSet.Builder builder) {
            copyOnWrite();
            ScalarValue.assignStringSet((ScalarValue) this.instance, builder);
            return this;
        }

        public Builder setInteger(int i) {
            copyOnWrite();
            ScalarValue.assignInteger((ScalarValue) this.instance, i);
            return this;
        }
    }

    /**
     * Each case number equals the matching FIELD_NUMBER constant. VALUE_NOT_SET is 0, the state of
     * a fresh instance.
     */
    public enum ValueCase {
        BOOLEAN(1),
        FLOAT(2),
        INTEGER(3),
        LONG(4),
        STRING(5),
        STRING_SET(6),
        DOUBLE(7),
        VALUE_NOT_SET(0);

        private final int value;

        private ValueCase(int i) {
            this.value = i;
        }

        @Deprecated
        public static ValueCase valueOf(int i) {
            return forNumber(i);
        }

        /**
         * Numbers outside 0 to 7 give null instead of throwing. For example, forNumber(8) returns
         * null.
         */
        public static ValueCase forNumber(int i) {
            switch (i) {
                case 0:
                    return VALUE_NOT_SET;
                case 1:
                    return BOOLEAN;
                case 2:
                    return FLOAT;
                case 3:
                    return INTEGER;
                case 4:
                    return LONG;
                case 5:
                    return STRING;
                case 6:
                    return STRING_SET;
                case 7:
                    return DOUBLE;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public ScalarValue() {
        this.valueCase_ = 0;
    }

    public ValueCase getValueCase() {
        return ValueCase.forNumber(this.valueCase_);
    }

    public static ScalarValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScalarValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Tag and value are set together. Any earlier value of another kind is replaced, not kept next
     * to this one.
     */
    public final void setBoolean(boolean z) {
        this.valueCase_ = 1;
        this.value_ = Boolean.valueOf(z);
    }

    /**
     * Reading the wrong kind gives a default instead of failing. After setInteger(5), getBoolean
     * returns false and getLong returns 0, not 5.
     */
    public boolean getBoolean() {
        if (this.valueCase_ == 1) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public final void setFloat(float f) {
        this.valueCase_ = 2;
        this.value_ = Float.valueOf(f);
    }

    public float getFloat() {
        if (this.valueCase_ == 2) {
            return ((Float) this.value_).floatValue();
        }
        return 0.0F;
    }

    public final void setInteger(int i) {
        this.valueCase_ = 3;
        this.value_ = Integer.valueOf(i);
    }

    public int getInteger() {
        if (this.valueCase_ == 3) {
            return ((Integer) this.value_).intValue();
        }
        return 0;
    }

    public final void setLong(long j) {
        this.valueCase_ = 4;
        this.value_ = Long.valueOf(j);
    }

    public long getLong() {
        if (this.valueCase_ == 4) {
            return ((Long) this.value_).longValue();
        }
        return 0;
    }

    /**
     * A null string throws before any field changes, so the earlier value and case stay as they
     * were.
     */
    public final void setString(String str) {
        Objects.requireNonNull(str);
        this.valueCase_ = 5;
        this.value_ = str;
    }

    /**
     * Gives an empty string when another kind, or nothing, is set.
     */
    public String getString() {
        String str = "";
        if (this.valueCase_ == 5) {
            str = (String) this.value_;
        }
        return str;
    }

    public final void setStringSet(StringSet.Builder builder) {
        // build runs before the case tag changes. If it throws, the message keeps its earlier
        // value and tag together.
        this.value_ = builder.build();
        this.valueCase_ = 6;
    }

    public StringSet getStringSet() {
        if (this.valueCase_ == 6) {
            return (StringSet) this.value_;
        }
        // Gives StringSet's shared default instance rather than null when no string set is stored.
        return StringSet.getDefaultInstance();
    }

    public final void setDouble(double d) {
        this.valueCase_ = 7;
        this.value_ = Double.valueOf(d);
    }

    public double getDouble() {
        if (this.valueCase_ == 7) {
            return ((Double) this.value_).doubleValue();
        }
        return 0.0d;
    }

    /**
     * Builders come from the default instance through BaseMessage's createBuilder. The cast
     * expects that call to return this class's Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Static bridges that the Builder calls on its instance. Each one only forwards to the
     * matching instance setter.
     */
    public static void assignBoolean(ScalarValue scalarValue, boolean z) {
        scalarValue.setBoolean(z);
    }

    public static void assignDouble(ScalarValue scalarValue, double d) {
        scalarValue.setDouble(d);
    }

    public static void assignFloat(ScalarValue scalarValue, float f) {
        scalarValue.setFloat(f);
    }

    public static void assignInteger(ScalarValue scalarValue, int i) {
        scalarValue.setInteger(i);
    }

    public static void assignLong(ScalarValue scalarValue, long j) {
        scalarValue.setLong(j);
    }

    public static void assignString(ScalarValue scalarValue, String str) {
        scalarValue.setString(str);
    }

    public static void assignStringSet(ScalarValue scalarValue, StringSet.Builder builder) {
        scalarValue.setStringSet(builder);
    }

    /**
     * Single dispatch point that the BaseMessage framework calls for operations that depend on the
     * type. Operations not listed here throw UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(BaseMessage.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ScalarValue();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The field names are given as strings so the framework can find the fields by
                // name. The StringSet class tells it which message type the string-set case holds.
                Object[] objArr = new Object[4];
                objArr[0] = "value_";
                objArr[1] = "valueCase_";
                objArr[2] = "bitField0_";
                objArr[3] = StringSet.class;
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation. The first check avoids locking once the parser
                // exists. The second check, under the class lock, stops two threads that both saw
                // null from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ScalarValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new BaseMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized without checking its contents. Setting the
                // memoized flag stores nothing and returns null.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registering the default instance lets BaseMessage look it up by class. This runs once,
        // when the class is initialized.
        DEFAULT_INSTANCE = new ScalarValue();
        BaseMessage.registerDefaultInstance(ScalarValue.class, DEFAULT_INSTANCE);
    }
}
