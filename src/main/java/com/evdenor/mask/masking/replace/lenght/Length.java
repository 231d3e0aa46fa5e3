/*
 * Explicit character count, capped at the string length: 8 over a 5-character string masks 5.
 * Flipping gives the remainder, so 10 minus 4 is 6, never below zero. It wins any merge.
 */
package com.evdenor.mask.masking.replace.lenght;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class Length extends LengthType {
    public Length(Integer length){
        super(length);
    }


    @Override
    public LengthType merge(LengthType other) {
        return this;
    }

    @Override
    public Integer maskLength(Integer strLength) {
        return Math.min(length, strLength);
    }

    @Override
    public Length flip(Integer strLength) {
        return new Length(Math.max(strLength-length, 0));
    }

    @Override
    public String toString() {
        return length.toString();
    }
}
