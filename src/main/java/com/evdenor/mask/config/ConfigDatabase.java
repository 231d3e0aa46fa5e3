package com.evdenor.mask.config;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.context.annotation.Configuration;

/**
 * Config for database the log is written to
 *
 */
@Configuration
@AutoConfigureAfter(HibernateJpaAutoConfiguration.class)
public class ConfigDatabase {
}
