/*
 * Persists each logged HTTP request and response body as its own row. The text is wrapped in a
 * DefaultHttpLogEntity and saved through the injected repository.
 */
package com.evdenor.mask.db;

import com.evdenor.mask.db.dao.DefaultHttpLogRepository;
import com.evdenor.mask.db.entity.DefaultHttpLogEntity;

import lombok.AllArgsConstructor;

import org.zalando.logbook.Correlation;
import org.zalando.logbook.Precorrelation;

@AllArgsConstructor
public final class DefaultDatabaseHttpLogWriter implements DatabaseHttpLogWriter {

    private final DefaultHttpLogRepository httpLogRepository;

    @Override
    public boolean isActive() {
        // Keeps the interface's default activity decision.
        return DatabaseHttpLogWriter.super.isActive();
    }

    @Override
    public void write(Precorrelation precorrelation, String request) {
       // Only the request text is stored; the precorrelation argument is not read.
       DefaultHttpLogEntity httpLogEntity = DefaultHttpLogEntity.builder()
               .json(request)
               .build();
       httpLogRepository.save(httpLogEntity);
    }

    @Override
    public void write(Correlation correlation, String response) {
        // The response text is stored the same way, without reading the correlation.
        DefaultHttpLogEntity httpLogEntity = DefaultHttpLogEntity.builder()
                .json(response)
                .build();
        httpLogRepository.save(httpLogEntity);
    }

}
