/*
 * Builds the outbound HTTP stack: a pooled Apache HttpClientBuilder sized from dds.http.client, a
 * buffering request factory over the client built from it, and a RestTemplate whose factory a
 * customizer replaces with that one. logbook.filter.enabled selects at most one of the two factory
 * beans: Logbook interceptors are added unless it is "false". A Utils bean is also exposed.
 */
package com.evdenor.mask.config;

import com.evdenor.mask.config.properties.HttpClientPoolingProperties;
import com.evdenor.mask.util.Utils;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.web.client.RestTemplateAutoConfiguration;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.boot.web.client.RestTemplateCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;
import org.zalando.logbook.httpclient.LogbookHttpRequestInterceptor;
import org.zalando.logbook.httpclient.LogbookHttpResponseInterceptor;

/**
 * Config for solution's common configuration
 *
 */
@Configuration
@AutoConfigureAfter(RestTemplateAutoConfiguration.class)
public class ConfigCommon {

    @Bean
    public Utils utils() {
        return new Utils();
    }

    // Customizes currently used restTemplate
    // (a factory of the application itself doesn't hide the one below: the parameter name picks it)
    @Bean
    public RestTemplateCustomizer customiseTracing(ObjectProvider<ClientHttpRequestFactory> httpClientFactory) {
        // ifUnique sets the factory only when a single ClientHttpRequestFactory resolves; if
        // logbook.filter.enabled is neither true nor false, no factory bean exists and the
        // template keeps its default.
        return restTemplate -> httpClientFactory.ifUnique(restTemplate::setRequestFactory);
    }

    // Executes autoconfiguration for restTemplate
    @Bean(value = "restTemplate")
    @ConditionalOnMissingBean(RestTemplate.class)
    @ConditionalOnClass(RestTemplateBuilder.class)
    public RestTemplate restTemplateDefault(RestTemplateBuilder builder) {
        // Backs off if the application defines a RestTemplate; the Boot builder applies every
        // RestTemplateCustomizer bean, so customiseTracing's factory reaches this template.
        return builder.build();
    }

    // Enabling logbook
    @Bean
    @ConditionalOnProperty(name = "logbook.filter.enabled", havingValue = "true", matchIfMissing = true)
    @ConditionalOnClass({LogbookHttpRequestInterceptor.class, LogbookHttpResponseInterceptor.class, HttpClientBuilder.class})
    public ClientHttpRequestFactory httpClientFactory(final HttpClientBuilder httpClientBuilder,
                                                      final LogbookHttpRequestInterceptor logbookHttpRequestInterceptor,
                                                      final LogbookHttpResponseInterceptor logbookHttpResponseInterceptor) {
        // addInterceptorFirst puts each interceptor at the head of its own request or response
        // list, so Logbook runs before interceptors registered earlier on the shared builder.
        final CloseableHttpClient client = httpClientBuilder
                .addInterceptorFirst(logbookHttpRequestInterceptor)
                .addInterceptorFirst(logbookHttpResponseInterceptor)
                .build();
        // Buffering holds bodies in memory so they can be read more than once.
        return new BufferingClientHttpRequestFactory(new HttpComponentsClientHttpRequestFactory(client));
    }

    // Disabling logbook
    @Bean
    @ConditionalOnProperty(name = "logbook.filter.enabled", havingValue = "false", matchIfMissing = false)
    @ConditionalOnClass({LogbookHttpRequestInterceptor.class, LogbookHttpResponseInterceptor.class, HttpClientBuilder.class})
    public ClientHttpRequestFactory httpClientFactoryWithoutLogbook(final HttpClientBuilder httpClientBuilder) {
        // Same client and wrapper as httpClientFactory minus the Logbook interceptors; created
        // only when the property is exactly "false".
        final CloseableHttpClient client = httpClientBuilder
                .build();
        return new BufferingClientHttpRequestFactory(new HttpComponentsClientHttpRequestFactory(client));
    }

    @Bean
    @ConfigurationProperties(value = "dds.http.client")
    public HttpClientPoolingProperties httpClientPoolingProperties() {
        return new HttpClientPoolingProperties();
    }

    @Bean
    @ConditionalOnMissingBean(HttpClientBuilder.class)
    public HttpClientBuilder defaultHttpClientBuilder(final HttpClientPoolingProperties httpClientPoolingProperties) {
        // Used only when no other HttpClientBuilder bean exists; system properties such as proxy
        // settings apply, the limits cap pooled connections per route and in total, and
        // disableConnectionState lets pooled connections be reused without a matching user state.
        return HttpClientBuilder.create()
                .useSystemProperties()
                .setMaxConnPerRoute(httpClientPoolingProperties.getMaxConnPerRoute())
                .setMaxConnTotal(httpClientPoolingProperties.getMaxConnTotal())
                .disableConnectionState();
    }
}
