/*
 * Decides whether a field is masked and which mask settings apply to it.
 */
package com.evdenor.mask.replace.strategy;

import com.evdenor.mask.config.Obfuscate.MaskElement;

import java.util.Map;

public interface ReplaceStrategy {

  boolean test(Map<String, MaskElement> fields, String key);

  MaskElement maskElement(Map<String, MaskElement> fields, String name, MaskElement defaults);
}
