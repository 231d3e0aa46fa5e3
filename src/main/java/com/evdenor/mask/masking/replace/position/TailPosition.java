/*
 * Places the masked part at the end, from valueLength minus len to valueLength, so 4 of 10 gives 6
 * to 10. It wins merges and flips to head.
 */
package com.evdenor.mask.masking.replace.position;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class TailPosition implements Position {


    @Override
    public Position flip() {
        return new HeadPosition();
    }

    @Override
    public int from(int valueLength, int len) {
        return valueLength-len;
    }

    @Override
    public int to(int valueLength, int len) {
        return valueLength;
    }

    @Override
    public Position merge(Position other) {return this;}

    @Override
    public String toString() {
        return "tail";
    }
}
