/*
 * Describes a serializable structure: its name, kind, nullability and inline flag, plus
 * per-element names, descriptors, annotations and optional flags addressed by index, with indexOf
 * mapping a name back to its index.
 */
package com.solvatec.ads;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialKind;

import java.lang.annotation.Annotation;
import java.util.List;

public interface ElementDescriptor {

    // Default implementations of the optional descriptor members
    public static final class DefaultImpls {
        /**
         * These static fallbacks answer not inline, no annotations and not nullable, whatever
         * descriptor is passed in.
         */
        public static boolean isInline(ElementDescriptor elementDescriptor) {
            return false;
        }

        public static List<Annotation> getAnnotations(ElementDescriptor elementDescriptor) {
            return CollectionsKt.emptyList();
        }

        public static boolean isNullable(ElementDescriptor elementDescriptor) {
            return false;
        }
    }

    List<Annotation> getAnnotations();

    SerialKind getKind();

    boolean isInline();

    List<Annotation> annotationsAt(int index);

    int indexOf(String name);

    ElementDescriptor descriptorAt(int index);

    int getElementCount();

    boolean isNullable();

    String getName();

    boolean isOptionalAt(int index);

    String nameAt(int index);
}
