package com.evdenor.mask.config;

import com.evdenor.mask.masking.format.Format;
import com.evdenor.mask.masking.format.type.FormatType;
import com.evdenor.mask.masking.replace.Replace;
import com.evdenor.mask.masking.replace.lenght.LengthType;
import com.evdenor.mask.masking.replace.mode.Mode;
import com.evdenor.mask.masking.replace.position.Position;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Settings of masking, bound from logbook.obfuscate
 *
 */
@Getter
@Setter
public class Obfuscate {

    // Built in defaults: the whole value is replaced by '*'
    private MaskElement defaultValues = new MaskElement(
            new Replace(Mode.create("remove"), LengthType.defaultLength(), Position.create("head")),
            new Format("*", FormatType.create("string")));

    /**
     * Keys are element names; settings left unset in a value are filled from defaultValues by the
     * filters.
     */
    private Map<String, MaskElement> jsonElement = new HashMap<>();

    private Map<String, MaskElement> xmlElement = new HashMap<>();

    private Map<String, MaskElement> htmlElement = new HashMap<>();

    /**
     * Holds names only, with no MaskElement per name.
     */
    private Set<String> formUrlEncodedContent = new HashSet<>();

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class MaskElement {

        private Replace replace = new Replace();

        private Format format = new Format();

        // Own settings win, the unset ones are taken from other
        public MaskElement merge(MaskElement other) {
            // Example: leave, no position, length 4, '#' merged with the defaults takes head from
            // them, so 123456789 becomes 1234#####.
            return new MaskElement(replace.merge(other.replace), format.merge(other.format));
        }

        // Every element merged with the defaults, so that a strategy hands back a complete one
        public static Map<String, MaskElement> merge(Map<String, MaskElement> elements, MaskElement defaults) {
            Map<String, MaskElement> merged = new HashMap<>();
            // An empty map gives an empty map; names absent here are not added.
            elements.forEach((name, element) -> merged.put(name, element.merge(defaults)));
            return merged;
        }

        public String mask(String value) {
            // Example: remove, head, length 3 on 123456789 gives from 0 and to 3, so ***456789. A
            // length longer than the value is clipped to it. The value must not be null.
            int from = replace.from(value.length());
            int to = replace.to(value.length());
            return value.substring(0, from) + format.replacementValue(to - from) + value.substring(to);
        }
    }
}
