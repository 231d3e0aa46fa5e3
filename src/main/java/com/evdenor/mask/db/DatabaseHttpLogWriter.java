package com.evdenor.mask.db;

import org.zalando.logbook.HttpLogWriter;

/**
 * Запись логов Logbook в базу данных.
 */
public interface DatabaseHttpLogWriter extends HttpLogWriter {
}
