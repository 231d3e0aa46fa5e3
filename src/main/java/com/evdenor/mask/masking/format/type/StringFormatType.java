/*
 * Format type that repeats the value once per masked character, so "#" over 4 characters gives
 * "####". It wins over any type on merge and flips to constant.
 */
package com.evdenor.mask.masking.format.type;

import org.apache.commons.lang3.StringUtils;

public class StringFormatType implements FormatType {
    @Override
    public String replacementValue(String value, int len) {
        return StringUtils.repeat(value,len);
    }

    @Override
    public String toString() {
        return "string";
    }

    @Override
    public FormatType flip() {
        return new ConstantFormatType();
    }

    @Override
    public FormatType merge(FormatType other) {
        return this;
    }
}
