/*
 * Unset format type: it gives empty text and yields to any other type on merge. It has no
 * opposite, so flip throws.
 */
package com.evdenor.mask.masking.format.type;

public enum NoFormatType implements FormatType {
    NONE;

    @Override
    public String replacementValue(String value, int len) {
        return "";
    }




    @Override
    public FormatType flip() {
        throw new RuntimeException("NoFormatType has no flip method");
    }

    @Override
    public FormatType merge(FormatType other) {
        return other;
    }
}
