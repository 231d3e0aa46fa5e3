package com.evdenor.mask.config;

import com.evdenor.mask.filters.HtmlBodyFilter;
import com.evdenor.mask.filters.JsonBodyFilter;
import com.evdenor.mask.filters.XmlBodyFilter;
import com.evdenor.mask.replace.strategy.BlacklistStrategy;
import com.evdenor.mask.replace.strategy.ReplaceStrategy;
import com.evdenor.mask.replace.strategy.WhitelistExclusiveStrategy;
import com.evdenor.mask.replace.strategy.WhitelistStrategy;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.ConfigurationPropertiesBinding;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.stereotype.Component;
import org.zalando.logbook.BodyFilter;
import org.zalando.logbook.BodyFilters;
import org.zalando.logbook.autoconfigure.LogbookProperties;

/**
 * Config for masking strategies
 *
 */
@Configuration
@ConditionalOnProperty(name = "logbook.masking.enabled", havingValue = "true", matchIfMissing = true)
public class ConfigMasking {

    public static final String URL_ENCODED_PROPERTY_REPLACEMENT = "XXX";

    @Bean
    @ConfigurationProperties(prefix = "logbook.obfuscate")
    public Obfuscate obfuscate() {
        return new Obfuscate();
    }

    /**
     * Blacklist is the default, created when logbook.replace.strategy is absent or "blacklist";
     * the other two need their exact values, and any other value creates none of the three.
     */
    @Bean
    @ConditionalOnProperty(name = "logbook.replace.strategy", havingValue = "blacklist", matchIfMissing = true)
    public ReplaceStrategy replaceStrategyBlacklist() {
        return new BlacklistStrategy();
    }

    @Bean
    @ConditionalOnProperty(name = "logbook.replace.strategy", havingValue = "whitelist")
    public ReplaceStrategy replaceStrategyWhitelist() {
        return new WhitelistStrategy();
    }

    @Bean
    @ConditionalOnProperty(name = "logbook.replace.strategy", havingValue = "whitelistExclusive")
    public ReplaceStrategy replaceStrategyWhitelistExclusive() {
        return new WhitelistExclusiveStrategy();
    }

    @Bean
    public BodyFilter bodyFilter(final LogbookProperties properties, final Obfuscate obfuscate,
                                 final ReplaceStrategy replaceStrategy) {
        final LogbookProperties.Write write = properties.getWrite();
        final int maxBodySize = write.getMaxBodySize();
        final List<BodyFilter> bodyFilterList = new ArrayList<>();
        // The list order is the order of application: merge runs its left filter first and reduce
        // folds left to right, so defaults run before JSON, XML, HTML and form masking.
        bodyFilterList.add(BodyFilters.defaultValue());
        bodyFilterList.add(new JsonBodyFilter(obfuscate.getJsonElement(), obfuscate.getDefaultValues(), replaceStrategy));
        bodyFilterList.add(new XmlBodyFilter(obfuscate.getXmlElement(), obfuscate.getDefaultValues(), replaceStrategy));
        bodyFilterList.add(new HtmlBodyFilter(obfuscate.getHtmlElement(), obfuscate.getDefaultValues()));
        bodyFilterList.add(BodyFilters.replaceFormUrlEncodedProperty(obfuscate.getFormUrlEncodedContent(), URL_ENCODED_PROPERTY_REPLACEMENT));
        // A negative limit skips truncation; with 1000, each body is cut to its first 1000
        // characters, and since truncate is added last it cuts already masked text.
        if (maxBodySize >= 0) {
            bodyFilterList.add(BodyFilters.truncate(maxBodySize));
        }
        // The list always holds at least five filters, so the none() fallback is not reached.
        return bodyFilterList.stream()
                .reduce(BodyFilter::merge)
                .orElse(BodyFilter.none());
    }

    @Component
    @ConfigurationPropertiesBinding
    public class StringToMaskElementConverter implements Converter<String, Obfuscate.MaskElement> {

        @Override
        public Obfuscate.MaskElement convert(String source) {
            if (StringUtils.isNotEmpty(source)) {
                throw new IllegalArgumentException(String.format("For %s source can't have value", this.getClass()));
            }
            return new Obfuscate.MaskElement();
        }
    }

}
