/*
 * Format type that puts the configured value in once, whatever the number of masked characters.
 * Flipping it gives the repeating string type.
 */
package com.evdenor.mask.masking.format.type;

public class ConstantFormatType implements FormatType {
    @Override
    public String replacementValue(String value, int len) {
        return value;
    }

    @Override
    public FormatType merge(FormatType other) {
        return this;
    }

    @Override
    public String toString() {
        return "const";
    }

    @Override
    public FormatType flip() {
        return new StringFormatType();
    }
}
