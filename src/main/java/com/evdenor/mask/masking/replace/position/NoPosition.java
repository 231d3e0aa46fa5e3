/*
 * Unset position: it takes the other position on merge and throws on flip, from and to. Both
 * remove and leave therefore fail while the position is still none.
 */
package com.evdenor.mask.masking.replace.position;

public enum NoPosition implements Position {
    NONE;

    @Override
    public Position flip() {
        throw new RuntimeException("NoPosition has no flip method");
    }

    @Override
    public int from(int valueLength, int len) {
        throw new RuntimeException("NoPosition has no from method");
    }

    @Override
    public int to(int valueLength, int len) {
        throw new RuntimeException("NoPosition has no to method");
    }

    @Override
    public Position merge(Position other) {
        return other;
    }
}
