package com.lorroro.analysis.sql

import com.google.gson.annotations.Expose

//会话信息，所有的page_record以同样的结构返回
class ScanSessionInfo(
	@Expose var uid: String?,
	@Expose var vid: String?,
	@Expose var session_id: String?,
	@Expose var data: List<ScanPageRecord>
) {
}
