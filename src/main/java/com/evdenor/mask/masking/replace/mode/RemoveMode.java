/*
 * Mode that masks exactly the configured part, passing position and length through unchanged.
 * Remove, head and length 3 on 10 characters give offsets 0 to 3. It wins merges and flips to
 * leave.
 */
package com.evdenor.mask.masking.replace.mode;

import com.evdenor.mask.masking.replace.lenght.LengthType;
import com.evdenor.mask.masking.replace.position.Position;

public class RemoveMode implements Mode {

    @Override
    public Mode merge(Mode other) {
        return this;
    }

    @Override
    public Position calcPosition(Position position) {
        return position;
    }

    @Override
    public Mode flip() {
        return new LeaveMode();
    }

    @Override
    public LengthType calcLength(Integer strLength, LengthType length) {
        return length;
    }

    @Override
    public String toString() {
        return "remove";
    }

}
