/*
 * Describes which part of a string gets masked through a mode, a length and a position, each
 * parsed from text or a number by its setter. from and to pass all three to the mode, which
 * returns the start and end offsets for a string of the given length.
 */
package com.evdenor.mask.masking.replace;

import com.evdenor.mask.masking.replace.lenght.LengthType;
import com.evdenor.mask.masking.replace.mode.Mode;
import com.evdenor.mask.masking.replace.position.Position;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.extern.slf4j.Slf4j;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Slf4j
public class Replace {
    private Mode mode = Mode.none();
    private LengthType length = LengthType.defaultLength();
    private Position position = Position.none();


    /**
     * Throws while the mode is still none; once a mode is set, a none position throws as well.
     */
    public int from(int strLength) {
        return mode.from(position, strLength, length);
    }

    public int to(int strLength) {
        return mode.to(position, strLength, length);
    }

    public void setLength(Integer length) {
        this.length = LengthType.create(length);
    }

    public void setMode(String mode) {
        this.mode = Mode.create(mode);
    }

    public void setPosition(String position) {
        this.position = Position.create(position);
    }

    @Override
    public String toString() {
        return "Replace{" +
                "mode=" + mode +
                ", length=" + length +
                ", position=" + position +
                '}';
    }

    /**
     * Each part keeps this object's setting unless it is unset (none mode, none position or
     * default length), in which case the other's is taken.
     */
    public Replace merge(Replace other) {
        var mergeMode = mode.merge(other.mode);
        var mergeLength = length.merge(other.length);
        var mergePosition = position.merge(other.position);
        return new Replace(mergeMode,mergeLength,mergePosition);
    }
}
