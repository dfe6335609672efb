/*
 * Wraps a single Log record from the sql package in its data field.
 */
package com.lorroro.analysis.entity

import com.lorroro.analysis.sql.Log

class ErrorLogEntity(val data: Log)
