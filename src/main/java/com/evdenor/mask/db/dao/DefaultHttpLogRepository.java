/*
 * Spring Data CRUD access to log entities, keyed by Long identifiers.
 */
package com.evdenor.mask.db.dao;

import com.evdenor.mask.db.entity.DefaultHttpLogEntity;

import org.springframework.data.repository.CrudRepository;

public interface DefaultHttpLogRepository extends CrudRepository<DefaultHttpLogEntity, Long> {
}
