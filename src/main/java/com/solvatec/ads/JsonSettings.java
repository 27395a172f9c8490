/*
 * Mutable builder that copies every setting of an existing JsonInput, lets callers change them,
 * and turns them into a JsonConfiguration. buildConfiguration first checks setting combinations
 * and throws IllegalArgumentException on a conflict: array polymorphism rules out a custom class
 * discriminator, and the indent is checked against the pretty-print flag. serializersModule is
 * carried over from the source but is not passed into the built configuration.
 */
package com.solvatec.ads;

public final class JsonSettings {
    public boolean encodeDefaults;
    /**
     * Must stay "type" whenever useArrayPolymorphism is set, or buildConfiguration throws.
     */
    public String classDiscriminator;
    public boolean isLenient;
    public boolean prettyPrint;
    /**
     * Compared with the four-space default in buildConfiguration; any other value is allowed only
     * with prettyPrint.
     */
    public String indent;
    public boolean allowStructuredMapKeys;
    public boolean coerceInputValues;
    public boolean explicitNulls;
    public boolean allowSpecialFloatingPointValues;
    public boolean ignoreUnknownKeys;
    public boolean useArrayPolymorphism;
    public boolean useAlternativeNames;
    public ContextualModule serializersModule;

    public final void setIgnoreUnknownKeys(boolean ignoreUnknownKeys) {
        this.ignoreUnknownKeys = ignoreUnknownKeys;
    }

    public final void setCoerceInputValues(boolean coerceInputValues) {
        this.coerceInputValues = coerceInputValues;
    }

    public final void setAllowStructuredMapKeys(boolean allowStructuredMapKeys) {
        this.allowStructuredMapKeys = allowStructuredMapKeys;
    }

    public final ContextualModule getSerializersModule() {
        return this.serializersModule;
    }

    public final void setAllowSpecialFloatingPointValues(boolean allowSpecialFloatingPointValues) {
        this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues;
    }

    public final JsonConfiguration buildConfiguration() {
        boolean indentValid;
        CharSequence indentChars;
        // With array polymorphism the discriminator must still be the default "type"; for example
        // useArrayPolymorphism true with classDiscriminator "kind" throws.
        if (this.useArrayPolymorphism && !Intrinsics.areEqual(this.classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified".toString());
        } else if (this.prettyPrint) {
            // The four-space default needs no check; any other indent must consist only of space,
            // tab, carriage return or newline characters.
            if (!Intrinsics.areEqual(this.indent, "    ")) {
                indentChars = this.indent;
                boolean allWhitespace;
                // An empty indent counts as all whitespace and is accepted.
                if (indentChars.length() == 0) {
                    allWhitespace = true;
                } else {
                    allWhitespace = true;

                    // The scan stops at the first other character; for example two tabs pass,
                    // while a space followed by "x" fails at index 1.
                    for (int index = 0; index < indentChars.length(); ++index) {
                        char c = indentChars.charAt(index);
                        boolean isWhitespace;
                        if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                            isWhitespace = false;
                        } else {
                            isWhitespace = true;
                        }

                        if (!isWhitespace) {
                            allWhitespace = false;
                            break;
                        }
                    }
                }

                indentValid = allWhitespace;
                if (!indentValid) {
                    String currentIndent = this.indent;
                    throw new IllegalArgumentException(("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + currentIndent).toString());
                }
            }
        } else if (!Intrinsics.areEqual(this.indent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used".toString());
        }

        // Arguments must follow the JsonConfiguration constructor's parameter order; swapping two
        // booleans would still compile but silently exchange those settings.
        return new JsonConfiguration(this.allowStructuredMapKeys, this.ignoreUnknownKeys, this.isLenient, this.coerceInputValues, this.prettyPrint, this.allowSpecialFloatingPointValues, this.indent, this.encodeDefaults, this.useArrayPolymorphism, this.classDiscriminator, this.explicitNulls, this.useAlternativeNames);
    }

    /**
     * Every field starts from json's current configuration and module, so only values changed
     * through this builder differ from the source.
     */
    public JsonSettings(JsonInput json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.allowStructuredMapKeys = json.getConfiguration().getAllowStructuredMapKeys();
        this.allowSpecialFloatingPointValues = json.getConfiguration().getAllowSpecialFloatingPointValues();
        this.ignoreUnknownKeys = json.getConfiguration().getIgnoreUnknownKeys();
        this.isLenient = json.getConfiguration().isLenient();
        this.coerceInputValues = json.getConfiguration().getCoerceInputValues();
        this.prettyPrint = json.getConfiguration().getPrettyPrint();
        this.indent = json.getConfiguration().getIndent();
        this.encodeDefaults = json.getConfiguration().getEncodeDefaults();
        this.useArrayPolymorphism = json.getConfiguration().getUseArrayPolymorphism();
        this.classDiscriminator = json.getConfiguration().getClassDiscriminator();
        this.explicitNulls = json.getConfiguration().getExplicitNulls();
        this.useAlternativeNames = json.getConfiguration().getUseAlternativeNames();
        this.serializersModule = json.getSerializersModule();
    }
}
