/*
 * Accumulates smoothness samples and start-up timing for one activity visit. Each addSectionSm
 * call is one section: it updates running sums and, per batch, adds a score from the batch's
 * lowest value. markResumed records the create-to-resume time once.
 */
package com.lorroro.m.monitor.life

class MonitorInfo(
    private val className: String,
    ) {
    private val sectionSmList: MutableList<Int> = mutableListOf()
    var totalScore: Float = 0F
    var totalSm: Int = 0
    var avgFrameLossRate: Float = 0F
    var state: ActivityState = ActivityState.CREATE
    var activityCreateTime: Long = System.currentTimeMillis()
    var activityCreateConsumedTime: Long = 0
    var totalFrame: Long = 0
    var totalScoreCount: Long = 0

    /**
     * Only acts in CREATE, so a repeated resume keeps the first delay; created at 1000 ms and
     * resumed at 1350 ms gives 350.
     */
    fun markResumed() {
        if (this.state == ActivityState.CREATE) {
            this.state = ActivityState.RESUME
            this.activityCreateConsumedTime = System.currentTimeMillis() - this.activityCreateTime
        }

    }

    enum class ActivityState {
        CREATE,
        RESUME
    }

    fun addSectionSm(sm: Int) {
        // Capped at 60 but not floored; avgFrameLossRate is a running sum of loss fractions, so
        // sections 60 then 45 give 0 + 0.25 = 0.25.
        val sectionSm = Math.min(sm, 60)
        totalSm+=sectionSm
        totalFrame++
        avgFrameLossRate += (60 - sectionSm) / 60F
        sectionSmList.add(sectionSm)
        // Sections are scored in batches of five, then the batch is discarded even if minOrNull returns
        // null. A value of 60 adds 60*60/36=100 to totalScore.
        if (sectionSmList.size > 4) {
            //这里计算分数了
            sectionSmList.minOrNull()?.apply {
                totalScore += this * this / 36F
                totalScoreCount++
            }
            sectionSmList.clear()
        }
    }

    fun updateState(state: ActivityState) {
        this.state = state
    }

    override fun toString(): String {
        return "MonitorInfo(className='$className', sectionSmList=$sectionSmList, totalScore=$totalScore, totalSm=$totalSm, avgFrameLossRate=$avgFrameLossRate, state=$state, activityCreateTime=$activityCreateTime, activityCreateConsumedTime=$activityCreateConsumedTime, totalFrame=$totalFrame, totalScoreCount=$totalScoreCount)"
    }
}
