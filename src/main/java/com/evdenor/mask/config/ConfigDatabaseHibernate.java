/*
 * Supplies a default database HTTP log writer backed by a Spring Data JPA repository, and is
 * ordered after ConfigDatabase. The nested setup registers the writer, and its own nested
 * configuration enables entity scanning and repository creation so that the repository the writer
 * needs exists as a bean.
 */
package com.evdenor.mask.config;

import com.evdenor.mask.db.DatabaseHttpLogWriter;
import com.evdenor.mask.db.DefaultDatabaseHttpLogWriter;
import com.evdenor.mask.db.dao.DefaultHttpLogRepository;
import com.evdenor.mask.db.entity.DefaultHttpLogEntity;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@Configuration
@AutoConfigureAfter(ConfigDatabase.class)
public class ConfigDatabaseHibernate {

    /**
     * Skipped when a DatabaseHttpLogWriter bean is already defined, so a custom writer replaces
     * this one; its member configuration is then skipped too.
     */
    @Configuration
    @ConditionalOnMissingBean(DatabaseHttpLogWriter.class)
    public static class DefaultDatabaseWriteSetup {
        @Bean
        public DatabaseHttpLogWriter databaseHttpLogWriter(DefaultHttpLogRepository httpLogRepository) {
            return new DefaultDatabaseHttpLogWriter(httpLogRepository);
        }

        /**
         * Limits scanning to the default entity's and repository's packages, which creates the
         * DefaultHttpLogRepository injected above.
         */
        @Configuration
        @EntityScan(basePackageClasses = { DefaultHttpLogEntity.class })
        @EnableJpaRepositories(basePackageClasses = { DefaultHttpLogRepository.class})
        public static class DefaultSpringDataDatabaseWriteSetup {
        }
    }

}
