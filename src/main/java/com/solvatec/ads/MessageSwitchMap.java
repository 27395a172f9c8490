/*
 * Builds a lookup table from GeneratedMessageLite.MethodToInvoke constants to case numbers, so a
 * switch can branch on table[constant.ordinal()]; the static initializer fills it once, when the
 * class is first loaded.
 */
package com.solvatec.ads;

import com.google.protobuf.GeneratedMessageLite;

// Maps each MethodToInvoke constant to its case index for switch statements.
public class MessageSwitchMap {
    /**
     * The array is sized by the enum's constant count and indexed by ordinal; any slot left unset
     * stays 0, a number none of the assignments below use, since they run from 1 to 7.
     */
    public static final int[] $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at runtime throws
        // NoSuchFieldError for that entry only; the others still get their numbers, for example
        // NEW_BUILDER's slot still becomes 2.
        try {
            $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvatec$solvatec$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
