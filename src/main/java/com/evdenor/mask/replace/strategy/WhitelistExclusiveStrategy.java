package com.evdenor.mask.replace.strategy;

import com.evdenor.mask.config.Obfuscate;
import com.evdenor.mask.config.Obfuscate.MaskElement;

import java.util.Map;

public class WhitelistExclusiveStrategy extends WhitelistStrategy {

  @Override
  public MaskElement maskElement(Map<String, MaskElement> fields, String name, MaskElement defaults) {
    MaskElement defaultMaskMap = new Obfuscate().getDefaultValues();
    defaultMaskMap.setFormat(defaults.getFormat());
    return fields.getOrDefault(name, defaultMaskMap);
  }

}
