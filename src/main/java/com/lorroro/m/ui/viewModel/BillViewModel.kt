/*
 * Publishes a bill through the Decorate API. A response goes through handleApiModel into
 * billResult, while a failure is posted to toastEvent before the caller's onError runs.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.DecorationTaskBill
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BillViewModel(application: Application) : BaseAndroidViewModel(application) {

    val billResult = MutableLiveData<ApiModel<Any>>()

    fun publishBill(bill: DecorationTaskBill?, onError: () -> Unit) {
        val builder = GsonFactory.newGsonBuilder()
        // Gson serializes only the fields marked with its Expose annotation, so the JSON for
        // bill_type leaves out every field that lacks it.
        builder.excludeFieldsWithoutExposeAnnotation()
        val gson = builder.create()
        val showTagsString = gson.toJson(bill?.bill_type)
        // When the bill is null, no request is sent and onError is never called.
        if (bill != null) {
            disposables.add(
                RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java).publishBill(bill.id, showTagsString, bill.title, bill.amount, bill.content, bill.brand, bill.model, bill.buy_way, bill.remarks, bill.wiki_id)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        Consumer { handleApiModel(it, billResult) },
                        Consumer {
                            // The chain has no observeOn, so this runs on an io thread, which is
                            // why it uses postValue rather than setValue.
                            toastEvent.postValue(it)
                            onError()
                        }
                    )
            )
        }
    }
}
