/*
 * Wraps a single task list id string, which has no default and must always be given.
 */
package com.entity

class DecorationTaskCreat(val task_list_id: String)
