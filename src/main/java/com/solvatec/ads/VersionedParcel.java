/*
 * Abstract base for a field-tagged serializer. Typed reads return a caller default unless hasField
 * finds the id, and typed writes emit the id through writeFieldId before the value, with
 * subclasses supplying the raw encodings. A nested VersionedParcelable is written as its
 * parcelizer class name followed by a sub-parcel that the parcelizer's static write fills; reading
 * loads that name and calls its static read. The three constructor-supplied maps cache the
 * reflective lookups, so repeated classes skip reflection, and instances given the same maps share
 * that cache.
 */
package com.solvatec.ads;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcelable;

import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class VersionedParcel {

    /**
     * Keyed by the name found in the stream, which is a parcelizer class name, and holds that
     * class's static read(VersionedParcel) method.
     */
    public final ArrayMap<String, Method> readMethods;
    /**
     * Keyed by component class name and holds the parcelizer's static write(component,
     * VersionedParcel) method.
     */
    public final ArrayMap<String, Method> writeMethods;
    /**
     * Keyed by component class name and holds the resolved parcelizer class; getParcelizerClass
     * fills it on a miss.
     */
    public final ArrayMap<String, Class> parcelizerClasses;

    public VersionedParcel(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> parcelizerClasses) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.parcelizerClasses = parcelizerClasses;
    }

    /**
     * Returns defaultValue without consuming anything when hasField reports the id absent; each
     * read*Field method below follows the same pattern.
     */
    public boolean readBoolean(boolean defaultValue, int fieldId) {
        if (!this.hasField(fieldId)) {
            return defaultValue;
        } else {
            return this.readBooleanValue();
        }
    }

    /**
     * Parameter order is (default, id): the first argument, named fieldId, is the fallback. For
     * example, readInt(7, 3) yields 7 when field 3 is absent.
     */
    public int readInt(int fieldId, int fieldId2) {
        if (!this.hasField(fieldId2)) {
            return fieldId;
        } else {
            return this.readIntValue();
        }
    }

    public String readStringField(String string, int fieldId) {
        if (!this.hasField(fieldId)) {
            return string;
        } else {
            return this.readStringValue();
        }
    }

    public CharSequence readCharSequenceField(CharSequence defaultValue, int fieldId) {
        if (!this.hasField(fieldId)) {
            return defaultValue;
        } else {
            return this.readCharSequenceValue();
        }
    }

    public <T extends Parcelable> T readParcelableField(T defaultValue, int fieldId) {
        if (!this.hasField(fieldId)) {
            return defaultValue;
        } else {
            return this.readParcelableValue()  ;
        }
    }

    public byte[] readByteArray(byte[] defaultValue, int fieldId) {
        if (!this.hasField(fieldId)) {
            return defaultValue;
        } else {
            return this.readByteArrayValue();
        }
    }

    public <T extends VersionedParcelable> T readVersionedParcelableField(T defaultValue, int fieldId) {
        if (!this.hasField(fieldId)) {
            return defaultValue;
        } else {
            return this.readVersionedParcelable();
        }
    }

    /**
     * Does nothing in this class; subclasses may override it.
     */
    public void setOutputFlags(boolean shouldWrite, boolean shouldRead) {
    }

    /**
     * Every typed write puts the field id before the value so that a later hasField call on read
     * can locate it.
     */
    public void writeBoolean(boolean value, int fieldId) {
        this.writeFieldId(fieldId);
        this.writeBooleanValue(value);
    }

    public void writeInt(int value, int fieldId) {
        this.writeFieldId(fieldId);
        this.writeIntValue(value);
    }

    public void writeStringField(String string, int fieldId) {
        this.writeFieldId(fieldId);
        this.writeStringValue(string);
    }

    public void writeCharSequenceField(CharSequence charSequence, int fieldId) {
        this.writeFieldId(fieldId);
        this.writeCharSequenceValue(charSequence);
    }


    public void writeParcelable(Parcelable parcelable, int fieldId) {
        this.writeFieldId(fieldId);
        this.writeParcelableValue(parcelable  );
    }

    public void writeByteArrayField(byte[] bytes, int fieldId) {
        this.writeFieldId(fieldId);
        this.writeByteArrayValue(bytes);
    }

    public void writeVersionedParcelableField(VersionedParcelable vPar, int fieldId) {
        this.writeFieldId(fieldId);
        this.writeVersionedParcelable(vPar);
    }

    public boolean isLegacy() {
        return false;
    }

    public abstract boolean readBooleanValue();

    public abstract int readIntValue();

    public abstract String readStringValue();

    public abstract CharSequence readCharSequenceValue();

    public abstract <T extends Parcelable> T readParcelableValue();

    public  abstract byte[] readByteArrayValue();

    public abstract void writeBooleanValue(boolean value);

    public abstract void writeIntValue(int value);

    public abstract void writeStringValue(String string);

    public abstract void writeCharSequenceValue(CharSequence charSequence);

    public abstract void writeParcelableValue(Parcelable parcelable  );

    public abstract void writeByteArrayValue(byte[] bytes);

    public abstract VersionedParcel createSubParcel();

    public abstract boolean hasField(int field);

    public abstract void writeFieldId(int fieldId);


    /**
     * Stores the parcelizer's name, not the component's own, so reading can load the parcelizer
     * directly. A missing parcelizer surfaces as a RuntimeException naming the component.
     */
    public final void writeVersionedParcelableName(VersionedParcelable component1) {
        Class clazz;
        try {
            clazz = this.getParcelizerClass(component1.getClass());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(component1.getClass().getSimpleName() + " does not have a Parcelizer", e);
        }


        this.writeStringValue(clazz.getName());
    }

    /**
     * A null object is stored as a null name, which readVersionedParcelable turns back into null.
     * Otherwise the name precedes the nested data, and closeWriter is called on the sub-parcel
     * after the parcelizer has written into it.
     */
    public void writeVersionedParcelable(VersionedParcelable p) {
        if (p == null) {
            this.writeStringValue(null);
        } else {
            this.writeVersionedParcelableName(p);
            VersionedParcel vp = this.createSubParcel();
            this.invokeWrite(p, vp);
            vp.closeWriter();
        }
    }


    public abstract void closeWriter();


    /**
     * Builds the name from the component's package and simple name, so p.Foo maps to
     * p.FooParcelizer, loaded with the component's class loader without initializing it. A nested
     * class uses only its simple name, so p.Outer$Inner maps to p.InnerParcelizer.
     */
    public final Class getParcelizerClass(Class<? extends VersionedParcelable> clazz) throws ClassNotFoundException {
        Class clazz2 = this.parcelizerClasses.get(clazz.getName());
        if (clazz2 == null) {
            clazz2 = Class.forName(String.format("%s.%sParcelizer", clazz.getPackage().getName(), clazz.getSimpleName()), false, clazz.getClassLoader());
            parcelizerClasses.put(clazz.getName(), clazz2);
        }

        return clazz2;
    }

    /**
     * Reads the name first, then passes a fresh sub-parcel to the parcelizer's read, mirroring the
     * order writeVersionedParcelable uses.
     */
    public <T extends VersionedParcelable> T readVersionedParcelable() {
        String p = this.readStringValue();

        return p == null ? null : (T) this.invokeRead(p, this.createSubParcel());
    }


    /**
     * The method is invoked with a null receiver, so read must be static. A RuntimeException
     * thrown inside read is rethrown unchanged; checked causes and reflection failures are wrapped
     * in a new RuntimeException.
     */
    public <T extends VersionedParcelable> T invokeRead(String clazz, VersionedParcel p) {
        try {
            return (T) getReadMethod(clazz).invoke(null, p);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e);
            }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e);
        }
    }


    /**
     * Loads and initializes the named class through VersionedParcel's own class loader, unlike
     * getParcelizerClass, which uses the component's loader. The method found is cached under the
     * same name.
     */
    public final Method getReadMethod(String entry) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException {
        Method returnMethod = this.readMethods.get(entry);
        if (returnMethod == null) {
            System.currentTimeMillis();
            Class klass = Class.forName(entry, true, VersionedParcel.class.getClassLoader());
            returnMethod = klass.getDeclaredMethod("read", VersionedParcel.class);
            this.readMethods.put(entry, returnMethod);
        }

        return returnMethod;
    }

    /**
     * Matches write by exact parameter types, the component's runtime class and VersionedParcel. A
     * parcelizer whose write takes only a supertype is therefore not found, and
     * NoSuchMethodException follows.
     */
    public final Method getWriteMethod(Class clazz) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException {
        Method returnMethod = this.writeMethods.get(clazz.getName());
        if (returnMethod == null) {
            Class klass = this.getParcelizerClass(clazz);
            System.currentTimeMillis();
            returnMethod = klass.getDeclaredMethod("write", clazz, VersionedParcel.class);
            this.writeMethods.put(clazz.getName(), returnMethod);

        }

        return returnMethod;
    }

    /**
     * Handles exceptions the same way invokeRead does; the parcelizer's static write receives the
     * component and the sub-parcel.
     */
    public <T extends VersionedParcelable> void invokeWrite(T component1, VersionedParcel component2) {
        try {
            Method m = this.getWriteMethod(component1.getClass());
            m.invoke(null, component1, component2);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e);
            }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e);
        }
    }


}
