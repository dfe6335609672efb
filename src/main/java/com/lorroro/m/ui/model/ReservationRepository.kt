package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import io.reactivex.Observable

/**
 * The requests of the reservation dialog that go through no other repository: the verification
 * code sent to the phone.
 */
class ReservationRepository {

    fun sendSmsCode(country_code: String, phone: String, type: Int): Observable<ApiModel<String>> =
        RetrofitManager.createServiceDefaultTimeout(Api.LoginAndRegister::class.java)
            .requestIdentifyingCode(country_code, phone, type)
}
