/*
 * Marker length for "no count given", held as a single instance with value -1. It masks the whole
 * string, flips to zero characters, and yields to any other length on merge.
 */
package com.evdenor.mask.masking.replace.lenght;

public class DefaultLength extends LengthType {

    private static final int DEFAULT_LENGTH = -1;

    private DefaultLength() {
        super(DEFAULT_LENGTH);
    }

    static DefaultLength getInstance() {
        return DefaultLengthHolder.INSTANCE;
    }


    @Override
    public LengthType merge(LengthType other) {
        return other;
    }

    @Override
    public Integer maskLength(Integer strLength) {
        return strLength;
    }

    @Override
    public LengthType flip(Integer strLength) {
        return new Length(0);
    }

    @Override
    public String toString() {
        return "DefaultLength";
    }

    /**
     * The holder class delays creating the instance until getInstance is first called.
     */
    private static class DefaultLengthHolder {
        private static final DefaultLength INSTANCE = new DefaultLength();
    }
}
