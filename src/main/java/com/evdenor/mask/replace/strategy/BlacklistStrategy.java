/*
 * Masks only the keys present in the field map, and gives each one its own mask settings while
 * ignoring the supplied defaults.
 */
package com.evdenor.mask.replace.strategy;

import com.evdenor.mask.config.Obfuscate.MaskElement;

import java.util.Map;

public class BlacklistStrategy implements ReplaceStrategy {

  @Override
  public boolean test(Map<String, MaskElement> fields, String key) {
    return fields.containsKey(key);
  }

  @Override
  public MaskElement maskElement(Map<String, MaskElement> fields, String name, MaskElement defaults) {
    return fields.get(name);
  }

}
