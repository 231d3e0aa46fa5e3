package com.evdenor.mask;

import com.evdenor.mask.model.LogbookJson;
import com.evdenor.mask.util.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.mockito.ArgumentCaptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.zalando.logbook.HttpLogWriter;
import org.zalando.logbook.Precorrelation;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultHandlers.print;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.xmlunit.matchers.CompareMatcher.isSimilarTo;

/**
 * Базовые тесты и методы для тестирования.
 */
@AutoConfigureMockMvc
@SpringJUnitWebConfig
@ActiveProfiles("test")
public abstract class ContextTest extends AbstractTestBase {

    private final static Logger log = LoggerFactory.getLogger(ContextTest.class);

    @Autowired
    protected ApplicationContext applicationContext;

    /**
     * The writer is a mock, so every line Logbook writes is captured instead of printed.
     */
    @MockBean
    protected HttpLogWriter writer;

    @Autowired
    protected ObjectMapper objectMapper;

    @Autowired
    protected MockMvc mockMvc;

    /**
     * Тест для XML тела
     *
     * @param requestBody        путь к файлу запроса
     * @param expectedBodyString путь к файлу с замаскированными данными
     */
    protected void callTestXml(String requestBody, String expectedBodyString) throws IOException {
        // Defaults to exactly two log writes per call.
        callTest(requestBody, expectedBodyString, false, 2);
    }

    /**
     * Тест для JSON тела
     *
     * @param requestBody        путь к файлу запроса
     * @param expectedBodyString путь к файлу с замаскированными данными
     */
    protected void callTestJson(String requestBody, String expectedBodyString) throws IOException {
        callTest(requestBody, expectedBodyString, true, 2);
    }

    /**
     * Тест для JSON тела
     *
     * @param requestBody        путь к файлу запроса
     * @param expectedBodyString путь к файлу с замаскированными данными
     */
    protected void callTestJson(String requestBody, String expectedBodyString, int writeCount) throws IOException {
        callTest(requestBody, expectedBodyString, true, writeCount);
    }

    /**
     * Тест для любого тела
     *
     * @param requestBody        путь к файлу запроса
     * @param expectedBodyString путь к файлу с замаскированными данными
     * @param isJson             проверка JSON или XML
     * @param writeCount         ожидаемое кол-во записей в лог
     */
    protected void callTest(String requestBody, String expectedBodyString, boolean isJson, int writeCount) throws IOException {
        // Настраиваем мок под ArgumentCaptor
        doReturn(true).when(writer).isActive();
        // A Mockito mock returns false for isActive by default, so it is stubbed true above. Write
        // does nothing, so lines are only captured.
        doNothing().when(writer).write(any(Precorrelation.class), any(String.class));

        // The same media type is used for both Content-Type and Accept on the call.
        String mediaType = isJson ? MediaType.APPLICATION_JSON_VALUE : MediaType.APPLICATION_XML_VALUE;

        // Тест
        callClient(requestBody, mediaType);

        // Приводим файл с результатом к строке
        String expectedBody = Utils.loadResource(expectedBodyString);

        // Получаем строку из captor'а
        final ArgumentCaptor<String> printedJson = ArgumentCaptor.forClass(String.class);
        // Fails unless write was called exactly writeCount times. Every captured line is then
        // checked against the same expected body.
        verify(writer, times(writeCount)).write(any(Precorrelation.class), printedJson.capture());

        // Сравниваем тело с результатом
        for (String capturedValue : printedJson.getAllValues()) {
            // Each captured line is Logbook JSON, and only its body is compared.
            LogbookJson logbookJson = objectMapper.readValue(capturedValue, LogbookJson.class);
            if (isJson) {
                // The JSON body is serialized back to a string so it can be matched against the
                // expected file text.
                assertThat(objectMapper.writeValueAsString(logbookJson.getBody()), jsonMatch(expectedBody));
            } else {
                // XML is compared by similarity, ignoring whitespace differences and comments.
                assertThat(logbookJson.getBody(), isSimilarTo(expectedBody).normalizeWhitespace().ignoreComments());
            }
        }
    }

    /**
     * Вызов целевого REST сервиса
     */
    protected void callClient(String requestBody, String mediaType) {
        // Exceptions from the call are logged and swallowed, so writes captured before a failure
        // are still verified by callTest.
        try {
            mockMvc.perform(post("/test/client")
                    .contentType(mediaType)
                    .accept(mediaType)
                    .content(Utils.loadResource(requestBody)))
                    .andDo(print())
                    .andExpect(status().isOk())
                    .andReturn();
        } catch (Exception e) {
            e.printStackTrace();
            // ignore exception because test log message that we test
            log.error("It throws exception but log message that we test is caught");
        }
    }
}
