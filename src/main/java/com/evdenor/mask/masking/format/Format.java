/*
 * Holds the replacement text and a format type, and builds the text that stands in for masked
 * characters. The type decides whether the value is repeated per character, used once, or dropped.
 * merge fills unset parts from another Format.
 */
package com.evdenor.mask.masking.format;

import com.evdenor.mask.masking.format.type.FormatType;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class Format {
    @Setter
    protected String value = null;
    protected FormatType type = FormatType.none();

    /**
     * Passes the work to the type: with value "*" and len 3, string gives "***", const gives "*",
     * and none gives "".
     */
    public String replacementValue(int len){
        return type.replacementValue(value,len);
    }

    public void setType(String stringType) {
        type = FormatType.create(stringType);
    }

    @Override
    public String toString() {
        return "Format{" +
                "value='" + value + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * This object's value wins unless it is null; FormatType.merge picks the type, so a none type
     * takes the other's.
     */
    public Format merge(Format other) {
        var mergeValue = value != null ? value : other.value;
        var mergeType = type.merge(other.type);
        return new Format(mergeValue, mergeType);
    }

}
