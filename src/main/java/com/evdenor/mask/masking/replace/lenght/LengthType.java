/*
 * Base for how many characters to mask, with the count kept in length. Unlike the other options,
 * its flip needs the string length, because the remainder depends on it.
 */
package com.evdenor.mask.masking.replace.lenght;

public abstract class LengthType {
    protected Integer length;

    protected LengthType(Integer length) {
        this.length = length;
    }

    /**
     * -1 gives the shared default, any other negative throws IllegalArgumentException, and zero or
     * more gives a new Length.
     */
    public static LengthType create(Integer length) {
        if (length != defaultLength().length && length < 0) {
            throw new IllegalArgumentException("Number of character to replace must be >= 0");
        }

        if (length == defaultLength().length) {
            return defaultLength();
        }

        return new Length(length);
    }

    public static LengthType defaultLength() {
        return DefaultLength.getInstance();
    }

    public abstract LengthType merge(LengthType other);

    public abstract Integer maskLength(Integer strLength);

    public abstract LengthType flip(Integer strLength);

    public Integer getLength() {
        return length;
    }

}
