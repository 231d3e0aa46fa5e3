/*
 * Chooses how replacement text is built, and parses the type name from configuration. Short and
 * long names map to the string or constant type; null or unknown names give the shared none
 * instance.
 */
package com.evdenor.mask.masking.format.type;

import com.evdenor.mask.masking.Create;

public interface FormatType extends Create<FormatType> {
    String replacementValue(String value, int len);

    static FormatType create(String type){
        if (type== null)
            return none();

        return switch (type){
            case  "st", "string" -> new StringFormatType();
            case "co", "const" ->  new ConstantFormatType();
            default -> none();
        };
    }

    static FormatType none(){
        return NoFormatType.NONE;
    }
}
