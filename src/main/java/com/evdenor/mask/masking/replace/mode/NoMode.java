/*
 * Unset mode: it yields to any other mode on merge, and every offset, rewrite or flip call throws
 * RuntimeException. A Replace left without a mode therefore fails when its range is asked for.
 */
package com.evdenor.mask.masking.replace.mode;

import com.evdenor.mask.masking.replace.lenght.LengthType;
import com.evdenor.mask.masking.replace.position.Position;

public enum NoMode implements Mode {
    NONE;


    /**
     * Overrides the interface default, so the failure comes from here instead of from
     * calcPosition.
     */
    @Override
    public int from(Position position, int strLength, LengthType maskLength) {
        throw new RuntimeException("NoMode has no FROM method");
    }

    @Override
    public int to(Position position, int strLength, LengthType maskLength) {
        throw new RuntimeException("NoMode has no TO method");
    }

    @Override
    public Mode merge(Mode other) {
        return other;
    }

    @Override
    public Position calcPosition(Position position) {
        throw new RuntimeException("NoMode has no setPosition method");
    }

    @Override
    public LengthType calcLength(Integer strLength, LengthType length) {
        throw new RuntimeException("NoMode has no setLength method");
    }

    @Override
    public Mode flip() {
        throw new RuntimeException("NoMode has no flip method");
    }
}
