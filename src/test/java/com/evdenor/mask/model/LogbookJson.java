package com.evdenor.mask.model;

import lombok.Getter;

/**
 * Строка лога Logbook, как её читают тесты.
 */
@Getter
public class LogbookJson {

    /**
     * Declared as Object, so a JSON body maps to a map and a text body to a string.
     */
    private Object body;

}
