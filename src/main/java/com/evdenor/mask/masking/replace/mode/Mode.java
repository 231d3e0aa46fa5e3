/*
 * Turns mode, position and length into the start and end offsets to mask. Each mode first rewrites
 * position and length through calcPosition and calcLength. The position then computes the offsets
 * from the length capped to the string.
 */
package com.evdenor.mask.masking.replace.mode;

import com.evdenor.mask.masking.Create;
import com.evdenor.mask.masking.replace.lenght.LengthType;
import com.evdenor.mask.masking.replace.position.Position;

public interface Mode extends Create<Mode> {


    /**
     * Example with remove, tail and length 4 on 10 characters: the length stays 4, min(4,10) is 4,
     * and tail gives from 6.
     */
    default int from(Position position, int strLength, LengthType maskLength) {
        return calcPosition(position).from(strLength,calcLength(strLength, maskLength).maskLength(strLength));
    }

    default int to(Position position, int strLength, LengthType maskLength) {
        return calcPosition(position).to(strLength,calcLength(strLength, maskLength).maskLength(strLength));
    }

    Position calcPosition(Position position);

    LengthType calcLength(Integer strLength, LengthType length);


    /**
     * Accepts single-letter or full names; null or unknown text gives the shared none mode.
     */
    static Mode create(String type) {
        if (type == null)
            return none();

        return switch (type) {
            case "r", "remove" -> new RemoveMode();
            case "l", "leave" -> new LeaveMode();
            default -> none();
        };
    }

    static Mode none() {
        return NoMode.NONE;
    }
}
