/*
 * Holds four MutableLiveData fields with no methods: the signing model data, two Boolean states
 * and a user list. Code that shares this ViewModel sets and observes them directly.
 */
package com.tg.dsp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tg.dsp.model.model.DspUserInfoModel
import com.tg.dsp.model.model.InvoiceListSigningModel

class InvoiceListSigningViewModel : ViewModel() {

    val liveDataInvoiceListSigningModel = MutableLiveData<InvoiceListSigningModel.DataBean>()

    val liveDataReceiveInvoiceState = MutableLiveData<Boolean>()

    val liveDataUploadCirculationState = MutableLiveData<Boolean>()

    val liveDataGetDspUserInfoModel = MutableLiveData<List<DspUserInfoModel.DataBean.DatalistBean>>()


}
