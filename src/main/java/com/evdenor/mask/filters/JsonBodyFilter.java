package com.evdenor.mask.filters;

import com.evdenor.mask.config.Obfuscate.MaskElement;
import com.evdenor.mask.replace.strategy.ReplaceStrategy;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.util.Map;
import java.util.function.Predicate;

import org.zalando.logbook.BodyFilter;
import org.zalando.logbook.common.MediaTypeQuery;

/**
 * Маскирование полей JSON тела.
 */
public class JsonBodyFilter implements BodyFilter {

    private static final Predicate<String> JSON = MediaTypeQuery.compile("application/json", "application/*+json");

    /**
     * Shared across calls; only readTree and writeValueAsString are used.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Map<String, MaskElement> jsonElement;

    private final MaskElement defaults;

    private final ReplaceStrategy strategy;

    public JsonBodyFilter(Map<String, MaskElement> jsonElement, MaskElement defaults, ReplaceStrategy strategy) {
        this.jsonElement = MaskElement.merge(jsonElement, defaults);
        this.defaults = defaults;
        this.strategy = strategy;
    }

    @Override
    public String filter(String contentType, String body) {
        if (!JSON.test(contentType) || body.isEmpty()) {
            return body;
        }
        try {
            // The body is written back compact, so the original whitespace is lost. The root has
            // no field name, so a bare scalar body is never masked.
            return MAPPER.writeValueAsString(mask(MAPPER.readTree(body), null));
        } catch (JsonProcessingException e) {
            // A body that does not parse is returned unchanged.
            return body;
        }
    }

    // Элементы массива маскируются по имени поля, в котором лежит массив
    private JsonNode mask(JsonNode node, String name) {
        if (node.isObject()) {
            // Nested values take their own field name, so a rule for an outer field does not reach
            // inner objects.
            node.fields().forEachRemaining(field -> field.setValue(mask(field.getValue(), field.getKey())));
        } else if (node.isArray()) {
            ArrayNode array = (ArrayNode) node;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, mask(array.get(i), name));
            }
        } else if (!node.isNull() && name != null && strategy.test(jsonElement, name)) {
            return TextNode.valueOf(strategy.maskElement(jsonElement, name, defaults).mask(node.asText()));
        }
        return node;
    }
}
