package com.evdenor.mask.masking;

import com.evdenor.mask.config.Obfuscate;
import com.evdenor.mask.config.Obfuscate.MaskElement;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Правила маскирования: режим, позиция, длина, формат и слияние с настройками по умолчанию.
 */
class MaskingRulesTest {

    private static MaskElement element(String mode, String position, Integer length, String value, String type) {
        MaskElement element = new MaskElement();
        element.getReplace().setMode(mode);
        element.getReplace().setPosition(position);
        if (length != null) {
            element.getReplace().setLength(length);
        }
        element.getFormat().setValue(value);
        element.getFormat().setType(type);
        return element;
    }

    @Test
    void modeAndPosition() {
        // remove masks the chosen side for the given length, leave keeps it; head and tail pick
        // the side.
        assertEquals("***456789", element("remove", "head", 3, "*", "string").mask("123456789"));
        assertEquals("123456***", element("remove", "tail", 3, "*", "string").mask("123456789"));
        assertEquals("123******", element("leave", "head", 3, "*", "string").mask("123456789"));
        assertEquals("******789", element("leave", "tail", 3, "*", "string").mask("123456789"));
        // With no length, remove masks the whole value and leave keeps it all.
        assertEquals("*********", element("remove", "head", null, "*", "string").mask("123456789"));
        assertEquals("123456789", element("leave", "head", null, "*", "string").mask("123456789"));
    }

    @Test
    void lengthLongerThanValue() {
        // A length past the end is clipped to the value's 3 characters.
        assertEquals("***", element("remove", "tail", 10, "*", "string").mask("abc"));
        assertEquals("abc", element("leave", "head", 10, "*", "string").mask("abc"));
    }

    @Test
    void constFormat() {
        // const puts the value in once, whatever the masked length; string gives one character per
        // masked character.
        assertEquals("HIDDEN456789", element("remove", "head", 3, "HIDDEN", "const").mask("123456789"));
    }

    @Test
    void ownSettingsWinMerge() {
        MaskElement defaults = new Obfuscate().getDefaultValues();
        // An empty element takes every setting from the defaults.
        assertEquals("*********", new MaskElement().merge(defaults).mask("123456789"));
        assertEquals("1234#####", element("leave", null, 4, "#", null).merge(defaults).mask("123456789"));
        // The defaults' own settings win, so leave, tail, # and const from the other element are
        // ignored.
        assertEquals("***456789", defaults.merge(element("leave", "tail", 3, "#", "const")).mask("123456789"));
    }
}
