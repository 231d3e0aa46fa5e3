/*
 * Gives the start and end offsets for len characters at one end of a value of valueLength. create
 * maps short or full names to tail or head, and null or unknown names to the shared none.
 */
package com.evdenor.mask.masking.replace.position;

import com.evdenor.mask.masking.Create;

public interface Position extends Create<Position>{

    static Position create(String type){
        if(type == null)
            return none();

        return switch (type) {
            case "t", "tail" -> new TailPosition();
            case "h", "head" -> new HeadPosition();
            default -> none();
        };
    }

    static Position none(){
        return NoPosition.NONE;
    }

    int from(int valueLength, int len);

    int to(int valueLength, int len);
}
