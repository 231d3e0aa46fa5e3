package com.evdenor.mask.filters;

import com.evdenor.mask.config.Obfuscate.MaskElement;

import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.zalando.logbook.BodyFilter;
import org.zalando.logbook.common.MediaTypeQuery;

/**
 * Маскирование текста элементов HTML тела, остальное тело не меняется.
 */
public class HtmlBodyFilter implements BodyFilter {

    private static final Predicate<String> HTML = MediaTypeQuery.compile("text/html");

    private final Map<String, MaskElement> htmlElement;

    // <тег атрибуты>текст</тег>
    private final Pattern elementPattern;

    public HtmlBodyFilter(Map<String, MaskElement> htmlElement, MaskElement defaults) {
        this.htmlElement = MaskElement.merge(htmlElement, defaults);
        // Quoted so regex characters in a name match literally; an empty map gives an empty
        // alternation, which filter never uses because of its isEmpty check.
        String names = htmlElement.keySet().stream().map(Pattern::quote).collect(Collectors.joining("|"));
        // Groups: 1 the opening tag, 2 the name, 4 the text, 5 the closing tag matched through \2;
        // text containing a nested tag does not match.
        this.elementPattern = Pattern.compile("(<(" + names + ")(\\s[^>]*)?>)([^<]*)(</\\2\\s*>)");
    }

    @Override
    public String filter(String contentType, String body) {
        if (!HTML.test(contentType) || htmlElement.isEmpty()) {
            return body;
        }
        // quoteReplacement keeps $ and \ in the masked text from being read as group references.
        return elementPattern.matcher(body).replaceAll(match -> Matcher.quoteReplacement(match.group(1)
                + htmlElement.get(match.group(2)).mask(match.group(4)) + match.group(5)));
    }
}
