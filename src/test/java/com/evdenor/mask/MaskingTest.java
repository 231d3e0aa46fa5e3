package com.evdenor.mask;

import com.evdenor.mask.model.LogbookJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.zalando.logbook.Precorrelation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

/**
 * Маскирование тел по настройкам application-test.yml (стратегия blacklist).
 * Вторая из двух записей в лог - исходящий запрос RestTemplate через интерсепторы Logbook.
 */
@SpringBootTest
class MaskingTest extends ContextTest {

    @Test
    void json() throws IOException {
        callTestJson("json/request.json", "json/blacklist.json");
    }

    @Test
    void xml() throws IOException {
        callTestXml("xml/request.xml", "xml/expected.xml");
    }

    @Test
    void html() throws IOException {
        // Only the td text is masked; the tag, its attributes and the th text stay as they were.
        assertEquals(List.of("<table><tr><th>login</th><td class=\"value\">******</td></tr></table>",
                        "<table><tr><th>login</th><td class=\"value\">******</td></tr></table>"),
                loggedBodies("html/request.html", MediaType.TEXT_HTML_VALUE));
    }

    @Test
    void formUrlEncoded() throws IOException {
        // Only the token value changes; login is left as it is.
        assertEquals(List.of("login=bob&token=XXX", "login=bob&token=XXX"),
                loggedBodies("form/request.txt", MediaType.APPLICATION_FORM_URLENCODED_VALUE));
    }

    private List<Object> loggedBodies(String requestBody, String mediaType) throws IOException {
        // Logbook writes nothing unless the writer reports itself active.
        doReturn(true).when(writer).isActive();
        callClient(requestBody, mediaType);
        ArgumentCaptor<String> lines = ArgumentCaptor.forClass(String.class);
        // Two Precorrelation writes: the incoming request and the outgoing RestTemplate call.
        // Responses use the Correlation overload and are not captured.
        verify(writer, times(2)).write(any(Precorrelation.class), lines.capture());
        List<Object> bodies = new ArrayList<>();
        for (String line : lines.getAllValues()) {
            // A JSON body arrives as a map and a text body as a string.
            bodies.add(objectMapper.readValue(line, LogbookJson.class).getBody());
        }
        return bodies;
    }
}
