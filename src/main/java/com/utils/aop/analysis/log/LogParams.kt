/*
 * Holds one request's url, params, time, error type, description, size and success.
 */
package com.utils.aop.analysis.log

class LogParams(val url:String,val params:String,val time:Long,val error_type:String,val desc:String,val size:String,val success:String)
