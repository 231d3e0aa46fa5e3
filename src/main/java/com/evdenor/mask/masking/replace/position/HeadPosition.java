/*
 * Places the masked part at the start, from 0 to len; 3 characters give 0 to 3 whatever the value
 * length. It wins merges and flips to tail.
 */
package com.evdenor.mask.masking.replace.position;

public class HeadPosition implements Position {
    @Override
    public Position flip() {
        return new TailPosition();
    }

    @Override
    public int from(int valueLength, int len) {
        return 0;
    }

    @Override
    public int to(int valueLength, int len) {
        return len;
    }

    @Override
    public Position merge(Position other) {
        return this;
    }

    @Override
    public String toString() {
        return "head";
    }
}
