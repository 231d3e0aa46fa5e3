/*
 * Mode that keeps the configured part and masks the rest by flipping both the position and the
 * length. Leaving the last 4 of 10 characters becomes masking the head 6, offsets 0 to 6.
 */
package com.evdenor.mask.masking.replace.mode;

import com.evdenor.mask.masking.replace.lenght.LengthType;
import com.evdenor.mask.masking.replace.position.Position;

public class LeaveMode implements Mode{

    @Override
    public Mode merge(Mode other) {
        return this;
    }

    @Override
    public Mode flip() {
        return new RemoveMode();
    }

    @Override
    public Position calcPosition(Position position) {
        return position.flip();
    }

    @Override
    public LengthType calcLength(Integer strLength, LengthType length) {
        return length.flip(strLength);
    }

    @Override
    public String toString() {
        return "leave";
    }

}
