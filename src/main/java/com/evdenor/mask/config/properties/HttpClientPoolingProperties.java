package com.evdenor.mask.config.properties;

import lombok.Data;

/**
 * Pooling settings of HttpClient, 0 leaves HttpClient's own default
 */
@Data
public class HttpClientPoolingProperties {

    /**
     * Plain int fields, so an unset property reads as 0.
     */
    private int maxConnPerRoute;

    private int maxConnTotal;

}
