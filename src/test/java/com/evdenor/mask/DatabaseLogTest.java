package com.evdenor.mask;

import com.evdenor.mask.db.dao.DefaultHttpLogRepository;
import com.evdenor.mask.db.entity.DefaultHttpLogEntity;
import com.evdenor.mask.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

/**
 * Логи пишутся в базу данных настоящим DatabaseHttpLogWriter.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
class DatabaseLogTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DefaultHttpLogRepository httpLogRepository;

    @Test
    void testAnswersWithRequestBody() throws Exception {
        // Only the log is masked; the response echoes the request body unchanged.
        mockMvc.perform(post("/test").contentType(MediaType.APPLICATION_JSON).content("{\"login\":\"bob\"}"))
                .andExpect(content().string("{\"login\":\"bob\"}"));
    }

    @Test
    void logLinesAreWrittenToDatabase() {
        try {
            // Исходящий вызов на localhost:8080 падает, запросы уже записаны в лог
            mockMvc.perform(post("/test/client").contentType(MediaType.APPLICATION_JSON)
                    .content(Utils.loadResource("json/request.json")));
        } catch (Exception ignored) {
        }
        // findAll returns every row, including rows from other tests sharing the context, so the
        // check uses anyMatch.
        List<String> lines = new ArrayList<>();
        for (DefaultHttpLogEntity entity : httpLogRepository.findAll()) {
            lines.add(entity.getJson());
        }
        // The JSON body is embedded as an object, not a string. All lines are shown as the failure
        // message.
        assertTrue(lines.stream().anyMatch(line -> line.contains("\"path\":\"/test/client\"")
                && line.contains("\"body\":{\"login\":\"bob\",\"password\":\"*********\"")), String.join("\n", lines));
    }
}
