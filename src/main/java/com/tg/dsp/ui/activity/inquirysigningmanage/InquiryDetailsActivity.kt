/*
 * Shows one inquiry passed in through the Intent and runs its feedback form. The form takes a
 * product, its four-level classification, its package unit and its brand, plus any number of
 * supplier rows, each with a purchase price, gross point, suggested selling price, supply cycle
 * and validity date; the form is then uploaded. Every server call goes through InquiryViewModel,
 * and initData registers one observer per result; each picker observer builds its dialog on the
 * first success and reuses it afterwards. The page and search fields are shared between the dialog
 * listeners that set them and the request helpers that send them. selectProductDetailsEntity1
 * gathers the product fields that the upload sends, and the rows in ll_add_supper_info_controller
 * supply the supplier list. Inquiries with status code 3 instead show completed supplier rows
 * read-only.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.SelectInquiryProductListAdapter
import com.tg.dsp.adapter.SelectInquirySuppliersListAdapter
import com.tg.dsp.adapter.SelectProductBrandNameAdapter
import com.tg.dsp.adapter.SelectProductFourLevelClassificationAdapter
import com.tg.dsp.adapter.SelectProductPackageUnitAdapter
import com.tg.dsp.adapter.SpinnerSelectInfoAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InquiryCompletedSupplierListModel
import com.tg.dsp.model.model.InquiryFeedbackSelectProductInfoModel
import com.tg.dsp.model.model.InquiryListModel
import com.tg.dsp.model.model.InquirySelectSupplierListModel
import com.tg.dsp.model.model.ProductBrandModel
import com.tg.dsp.model.model.ProductCorrelationPriceInfoModel
import com.tg.dsp.model.model.ProductFourLevelClassificationModel
import com.tg.dsp.model.model.ProductPackageUnitModel
import com.tg.dsp.model.model.UploadEditInquiryInfoModel
import com.tg.dsp.ui.viewmodel.InquiryViewModel
import com.tg.dsp.utils.DateUtils
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.TimeUtil
import com.tg.dsp.utils.setGone
import com.tg.dsp.utils.setVisible
import com.tg.dsp.widget.DialogUtils

import java.util.Calendar
import java.util.Date

import unnamed.afterTextChanged

class InquiryDetailsActivity : BaseActivity() {
    /**
     * Labels for the supply-type spinner. The spinner listener copies the label at the selected
     * position into selectSupplyType, so the upload sends the label text itself, not an index.
     */
    private val inquiryFeedbackSupplyTypeList = mutableListOf("正常供货", "试样", "试供", "特殊发货")
    /**
     * Written only by the spinner's onItemSelected and passed unchanged into
     * UploadEditInquiryInfoModel. It stays null until the spinner reports a selection.
     */
    var selectSupplyType: String? = null

    /**
     * Backing list for SelectInquiryProductListAdapter, handed to it when the product dialog is
     * built. The product observer clears it on page 1 and appends each page, and the dialog's
     * clear icon empties it. Every change is made in place and then followed by
     * notifyDataSetChanged, so the list the adapter was built with is the one that changes. The
     * search icon in showInquiryInfo treats a non-empty list as proof that the product dialog
     * already exists.
     */
    private var selectInquiryProductList = mutableListOf<InquiryFeedbackSelectProductInfoModel.DataEntity.DatalistEntity>()
    private var selectInquirySuppliersListAdapter: SelectInquirySuppliersListAdapter? = null
    private var selectInquiryProductListAdapter: SelectInquiryProductListAdapter? = null
    /**
     * Backing list for the supplier picker's adapter. The supplier observer fills it the same way,
     * and the dialog's search text listener clears it before every new search.
     */
    private var selectSupplierList = mutableListOf<InquirySelectSupplierListModel.DataEntity.DatalistEntity>()
    /**
     * Backing lists for the brand, package-unit and four-level-classification pickers. Each is
     * passed to its adapter when its dialog is first built, then cleared on page 1 and extended
     * with each later page by the matching observer.
     */
    private var selectBrandNameList = mutableListOf<ProductBrandModel.DataEntity.DatalistEntity>()
    private var selectPackageUnitList = mutableListOf<ProductPackageUnitModel.DataEntity.DatalistEntity>()
    private var selectFourLevelClassificationList = mutableListOf<ProductFourLevelClassificationModel.DataEntity.DatalistEntity>()

    /**
     * Each picker dialog stays null until the matching observer receives its first Success, which
     * builds it through a show…Dialog method. Later results and icon taps call show() on the same
     * instance, so search text, list contents and page counter survive a dismiss. The `!!` uses in
     * the observers depend on the build step running first.
     */
    private var selectFeedbackProductListDialog: Dialog? = null
    var selectSupplierListDialog: Dialog? = null
    private var selectProductBrandListDialog: Dialog? = null
    private var selectProductPackageUnitListDialog: Dialog? = null
    private var selectProductFourLevelClassificationListDialog: Dialog? = null


    /**
     * Created together with their dialogs and notified by the observers after their lists change;
     * the `?.` calls skip notification while a dialog has not been built yet.
     */
    private var selectProductBrandNameAdapter: SelectProductBrandNameAdapter? = null
    private var selectProductPackageUnitAdapter: SelectProductPackageUnitAdapter? = null
    private var selectProductFourLevelClassificationAdapter: SelectProductFourLevelClassificationAdapter? = null


    /**
     * Page counters for the five picker lists. Each starts at 1, is reset to 1 by a new search or
     * pull-refresh, and is incremented by load-more. The result observers compare it to 1 and to
     * the server's pageCount.
     */
    var productListPage = 1
    var suppliersListPage = 1
    var productBrandListPage = 1
    var productPackageUnitListPage = 1
    var productFourLevelClassificationListPage = 1


    /**
     * Search text sent by each picker's request helper. The text, editor-action and clear handlers
     * of each dialog set it, and it is kept between openings of the dialog. The supplier rows'
     * name tap ignores searchSuppliersInfo and always sends an empty search for page 1.
     */
    var searchProductInfo = ""
    var searchSuppliersInfo = ""
    var searchBrandInfo = ""
    var searchPackageUnitInfo = ""
    var searchProductFourLevelClassification = ""


    /**
     * Product fields that the upload sends. showInquiryInfo fills it from the intent. Picking a
     * product replaces it with the picked entity, while the classification, unit and brand pickers
     * overwrite only their own three fields each. The delete icon blanks every field, and at
     * upload the name and attribute are overwritten from their edit texts.
     */
    private var selectProductDetailsEntity1: InquiryFeedbackSelectProductInfoModel.DataEntity.DatalistEntity = InquiryFeedbackSelectProductInfoModel().DataEntity().DatalistEntity()
    /**
     * Index in ll_add_supper_info_controller of the supplier row whose name or validity date was
     * tapped last. The supplier picker and the date picker write back into
     * getChildAt(selectSupplierViewPosition). The index is taken with indexOfChild at tap time, so
     * rows deleted earlier do not shift it off target.
     */
    var selectSupplierViewPosition = 0


    private var inquiryViewModel: InquiryViewModel? = null

    /**
     * Read from the "inquiry_info" extra in showInquiryInfo. The upload reads its inquiryDetailId
     * with `!!`.
     */
    private var inquiryDataListEntity: InquiryListModel.DataEntity.DatalistEntity? = null

    /**
     * Only the layout is set here; every findViewById in the other methods needs this content view
     * to be in place first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inquiry_details)
    }

    override fun initData() {
        super.initData()
        // Scoped to this activity, so every observer below and every request helper work with one
        // InquiryViewModel instance. showInquiryInfo dereferences it with `!!` for status 3, so
        // this assignment must have happened by then.
        inquiryViewModel = ViewModelProvider(this).get(InquiryViewModel::class.java)

        inquiryViewModel?.let { vm ->
            vm.getInquiryCompletedSupplierListResult().observe(this, { result ->

                if (result is BaseResult.Success) {

                    if (result.data.data.isNotEmpty()) {

                        for (datalistEntity in result.data.data) {
                            addInquiryCompletedSupperInfoView(datalistEntity)
                        }
                    }
                }

            })


            // Product search results. For each Success, the steps run in this order: make sure the
            // dialog exists and is showing, reset the list on page 1, set load-more from
            // pageCount, append, notify, then end the pull indicators.
            vm.getGetInquiryFeedbackSelectProductInfoModelResult().observe(this, { result ->


                if (result is BaseResult.Success) {

                    // On the first Success, showSelectFeedbackInquiryProductDialog assigns
                    // selectFeedbackProductListDialog, which the `!!` dereferences below rely on.
                    // Later results re-show the dialog if the user dismissed it while a request
                    // was in flight.
                    if (selectFeedbackProductListDialog == null) {
                        showSelectFeedbackInquiryProductDialog()
                    } else {
                        if (!selectFeedbackProductListDialog!!.isShowing) {
                            selectFeedbackProductListDialog!!.show()
                        }

                    }

                    // Page 1 means a new search, a refresh or the first open, so the rows from the
                    // earlier query are dropped before this page is appended.
                    if (productListPage == 1) {
                        selectInquiryProductList.clear()
                    }

                    // Load-more turns off once the page just loaded equals the server's pageCount.
                    // With pageCount 3, pages 1 and 2 leave it on and page 3 turns it off;
                    // onLoadMore then cannot ask for page 4.
                    if (productListPage == result.data.data.pageCount) {
                        selectFeedbackProductListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(false)
                    } else {
                        selectFeedbackProductListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(true)
                    }

                    selectInquiryProductList.addAll(result.data.data.datalist)

                    selectInquiryProductListAdapter?.notifyDataSetChanged()

                    // Both indicators are stopped whichever one started the request, because
                    // refresh and load-more share this observer.
                    selectFeedbackProductListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopLoadMore()

                    selectFeedbackProductListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopRefresh(true)
                }

                // Runs on every result, not only on Success, so the bar that getAllProductList
                // shows is hidden even after a failed search. The `?.` handles a failure that
                // arrives before the dialog has ever been built.
                selectFeedbackProductListDialog?.findViewById<ProgressBar>(R.id.pb_search_progress)
                    ?.setGone()


            })

            // Supplier search results, handled in the same steps as the product results: build or
            // re-show the dialog, reset on page 1, set load-more from pageCount, append, notify
            // and stop the indicators.
            vm.getGetInquirySelectSupplierListModelResult().observe(this, { result ->


                if (result is BaseResult.Success) {

                    if (selectSupplierListDialog == null) {
                        showSelectSupplierListDialog()
                    } else {
                        if (!selectSupplierListDialog!!.isShowing) {
                            selectSupplierListDialog!!.show()
                        }

                    }

                    if (suppliersListPage == 1) {
                        selectSupplierList.clear()
                    }

                    // Equality with pageCount decides load-more here too: pageCount 2 leaves it on
                    // after page 1 and turns it off after page 2.
                    if (suppliersListPage == result.data.data.pageCount) {
                        selectSupplierListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(false)
                    } else {
                        selectSupplierListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(true)
                    }

                    selectSupplierList.addAll(result.data.data.datalist)

                    selectInquirySuppliersListAdapter?.notifyDataSetChanged()

                    selectSupplierListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopLoadMore()

                    selectSupplierListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopRefresh(true)
                }

            })

            // Brand results, handled like the product results: the first Success builds the brand
            // dialog, page 1 empties the list, and pageCount decides whether load-more stays on.
            vm.getGetBrandNameListResult().observe(this, { result ->


                if (result is BaseResult.Success) {

                    if (selectProductBrandListDialog == null) {
                        showProductBrandNameDialog()
                    } else {
                        if (!selectProductBrandListDialog!!.isShowing) {
                            selectProductBrandListDialog!!.show()
                        }

                    }

                    if (productBrandListPage == 1) {
                        selectBrandNameList.clear()
                    }

                    if (productBrandListPage == result.data.data.pageCount) {
                        selectProductBrandListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(false)
                    } else {
                        selectProductBrandListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(true)
                    }


                    selectProductBrandNameAdapter?.notifyDataSetChanged()

                    selectBrandNameList.addAll(result.data.data.datalist)

                    selectProductBrandListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopLoadMore()

                    selectProductBrandListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopRefresh(true)
                }

            })

            // Package-unit results, handled in the same steps as the brand results, using
            // productPackageUnitListPage and selectPackageUnitList.
            vm.getGetProductPackageUnitListResult().observe(this, { result ->


                if (result is BaseResult.Success) {

                    if (selectProductPackageUnitListDialog == null) {
                        showProductPackageUnitDialog()
                    } else {
                        if (!selectProductPackageUnitListDialog!!.isShowing) {
                            selectProductPackageUnitListDialog!!.show()
                        }

                    }

                    if (productPackageUnitListPage == 1) {
                        selectPackageUnitList.clear()
                    }

                    if (productPackageUnitListPage == result.data.data.pageCount) {
                        selectProductPackageUnitListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(false)
                    } else {
                        selectProductPackageUnitListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(true)
                    }

                    selectProductPackageUnitAdapter?.notifyDataSetChanged()

                    selectPackageUnitList.addAll(result.data.data.datalist)

                    selectProductPackageUnitListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopLoadMore()

                    selectProductPackageUnitListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopRefresh(true)
                }

            })

            // Four-level classification results, handled in the same steps as the brand results,
            // using productFourLevelClassificationListPage and selectFourLevelClassificationList.
            vm.getGetProductFourLevelClassificationListResult().observe(this, { result ->


                if (result is BaseResult.Success) {

                    if (selectProductFourLevelClassificationListDialog == null) {
                        showProductFourLevelClassificationDialog()
                    } else {
                        if (!selectProductFourLevelClassificationListDialog!!.isShowing) {
                            selectProductFourLevelClassificationListDialog!!.show()
                        }

                    }

                    if (productFourLevelClassificationListPage == 1) {
                        selectFourLevelClassificationList.clear()
                    }

                    if (productFourLevelClassificationListPage == result.data.data.pageCount) {
                        selectProductFourLevelClassificationListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(false)
                    } else {
                        selectProductFourLevelClassificationListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                            .setPullLoadEnable(true)
                    }

                    selectProductFourLevelClassificationAdapter?.notifyDataSetChanged()

                    selectFourLevelClassificationList.addAll(result.data.data.datalist)

                    selectProductFourLevelClassificationListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopLoadMore()

                    selectProductFourLevelClassificationListDialog!!.findViewById<XListView>(R.id.dialog_xlv_list)
                        .stopRefresh(true)

                }

            })

            // Price entries for a newly picked product. When entries come back, every supplier row
            // is replaced by one prefilled row per entry, each with a delete button. The counter i
            // gives the rows tags 0, 1, 2 and so on, in the order the server returned them.
            vm.getGetProductCorrelationPriceInfoResult().observe(this, { result ->

                if (result is BaseResult.Success) {

                    if (result.data.data.isNotEmpty()) {
                        var i = 0
                        // The container is emptied only when there are entries to replace it with,
                        // so an empty result leaves the user's current rows in place.
                        findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).removeAllViews()
                        result.data.data.forEach {
                            addSupperInfoView(i, it, true)
                            i++
                        }
                    }


                }
            })

            // On a successful upload: a toast, result code 45 for the calling screen, then finish.
            // Any other result leaves the form open so it can be sent again.
            vm.getUploadInquiryInfoResult().observe(this, { result ->
                if (result is BaseResult.Success) {
                    ToastUtils.showShort("询价反馈完成")
                    setResult(45)
                    this.finish()
                }
            })
        }
    }

    /**
     * Sets the toolbar title and the spinner, then fills the form. The spinner listener is
     * attached before showInquiryInfo runs.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.toolbar_title).text = "询价单详情"
        findViewById<Spinner>(R.id.sp_inquiry_feedback_supply_type).adapter =
            SpinnerSelectInfoAdapter(inquiryFeedbackSupplyTypeList)
        findViewById<Spinner>(R.id.sp_inquiry_feedback_supply_type).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapter: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes inquiryFeedbackSupplyTypeList, the same list the
                    // spinner adapter was built from, so label and position always match.
                    this@InquiryDetailsActivity.selectSupplyType =
                        inquiryFeedbackSupplyTypeList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        showInquiryInfo()
    }

    private fun showInquiryInfo() {
        // Requires the "inquiry_info" extra: the cast is to a non-null type, so a missing or
        // differently typed extra throws here, before anything is shown.
        inquiryDataListEntity =
            intent.getSerializableExtra("inquiry_info") as InquiryListModel.DataEntity.DatalistEntity

        inquiryDataListEntity?.let { inquiryDataEntity ->


            findViewById<ImageView>(R.id.iv_delete_menu).setGone()
            findViewById<TextView>(R.id.tv_inquiry_order_no).text =
                inquiryDataEntity.inquiryNumber
            findViewById<TextView>(R.id.tv_inquiry_product_name).text =
                inquiryDataEntity.customerMaterialName
            findViewById<TextView>(R.id.tv_inquiry_product_type).text =
                inquiryDataEntity.customerMaterialModel
            findViewById<TextView>(R.id.tv_inquiry_brand).text =
                inquiryDataEntity.customerMaterialBrand
            findViewById<TextView>(R.id.tv_required_response_time).text =
                DateUtils.simpleDateFormat(inquiryDataEntity.requiredTime)
            findViewById<TextView>(R.id.tv_inquiry_customer_name).text =
                inquiryDataEntity.customerName
            findViewById<TextView>(R.id.tv_inquiry_source).text =
                inquiryDataEntity.requestSourceName
            findViewById<TextView>(R.id.tv_inquiry_size).text =
                inquiryDataEntity.customerMaterialSize


            // The feedback fields start with the material already stored on the inquiry: code,
            // name, classification, attribute, unit and brand.
            findViewById<TextView>(R.id.tv_inquiry_feedback_product_code).text = inquiryDataEntity.materialCode
            findViewById<EditText>(R.id.ed_inquiry_feedback_product_name).setText(inquiryDataEntity.materialName)
            findViewById<TextView>(R.id.tv_inquiry_feedback_product_four_level_classification).text = inquiryDataEntity.materialClassName
            findViewById<EditText>(R.id.ed_inquiry_feedback_product_attribute).setText(inquiryDataEntity.materialPropertyFixed)
            findViewById<TextView>(R.id.tv_inquiry_feedback_package_size).text = inquiryDataEntity.unitName
            findViewById<TextView>(R.id.tv_inquiry_feedback_broad).text = inquiryDataEntity.brandName

            // The same values go into selectProductDetailsEntity1, so an upload with no picking
            // sends the stored material back with its ids and codes unchanged.
            selectProductDetailsEntity1.materialClassName = inquiryDataEntity.materialClassName
            selectProductDetailsEntity1.materialClassCode = inquiryDataEntity.materialClassCode
            selectProductDetailsEntity1.materialName = inquiryDataEntity.materialName
            selectProductDetailsEntity1.materialPropertyFixed = inquiryDataEntity.materialPropertyFixed
            selectProductDetailsEntity1.materialClassId = inquiryDataEntity.materialClassId
            selectProductDetailsEntity1.materialCode = inquiryDataEntity.materialCode
            selectProductDetailsEntity1.materialId = inquiryDataEntity.materialId
            selectProductDetailsEntity1.brandCode = inquiryDataEntity.brandCode
            selectProductDetailsEntity1.brandName = inquiryDataEntity.brandName
            selectProductDetailsEntity1.brandId = inquiryDataEntity.brandId
            selectProductDetailsEntity1.unitId = inquiryDataEntity.unitId
            selectProductDetailsEntity1.unitCode = inquiryDataEntity.unitCode
            selectProductDetailsEntity1.unitName = inquiryDataEntity.unitName

            // Status code 3 gives a read-only view of a finished inquiry; every other status gives
            // the editable form.
            when (inquiryDataEntity.inquiryStatusCode) {
                3 -> {
                    // Requests the finished supplier rows, which the completed-supplier observer
                    // appends. The remaining steps hide the upload, product search, add-row and
                    // opinion controls and disable the name and attribute fields, so nothing on
                    // the page can be edited.
                    inquiryViewModel!!.getInquiryCompletedSupplierListRequest(
                        context = this,
                        inquiryDetailId = inquiryDataEntity.inquiryDetailId,
                        showLoadDialog = true
                    )

                    findViewById<Button>(R.id.bt_upload_inquiry_info).setGone()

                    findViewById<ImageView>(R.id.iv_search_product).setGone()

                    findViewById<EditText>(R.id.ed_inquiry_feedback_product_attribute).isEnabled =
                        false
                    findViewById<EditText>(R.id.ed_inquiry_feedback_product_name).isEnabled =
                        false

                    findViewById<TextView>(R.id.bt_add_supper_info).setGone()

                    findViewById<LinearLayout>(R.id.ll_opinions_of_purchasing_department).setGone()
                }

                else -> {
                    // The delete icon appears only when the inquiry already has a material code,
                    // that is, when a product is bound and can be unbound.
                    if (inquiryDataEntity.materialCode.isNullOrEmpty()) {
                        findViewById<ImageView>(R.id.iv_delete_menu).setGone()
                    } else {
                        findViewById<ImageView>(R.id.iv_delete_menu).setVisible()
                    }

                    // The first tap requests the current search and page with the loading dialog,
                    // and the observer then builds and shows the picker. Later taps only re-show
                    // the existing dialog, without a new request, so the earlier search and rows
                    // stay as they were.
                    findViewById<ImageView>(R.id.iv_search_inquiry_feedback_package_size).setOnClickListener {
                        if (selectProductPackageUnitListDialog == null) {
                            inquiryViewModel?.getPackageUnitRequest(
                                this,
                                searchPackageUnitInfo,
                                productPackageUnitListPage,
                                true
                            )
                        } else {

                            selectProductPackageUnitListDialog?.show()
                        }

                    }

                    findViewById<ImageView>(R.id.iv_search_inquiry_feedback_broad).setOnClickListener {
                        if (selectProductBrandListDialog == null) {
                            inquiryViewModel?.getBrandNameRequest(
                                this,
                                searchBrandInfo,
                                productBrandListPage,
                                true
                            )
                        } else {

                            selectProductBrandListDialog?.show()
                        }
                    }

                    findViewById<ImageView>(R.id.iv_search_product_four_level_classification).setOnClickListener {
                        if (selectProductFourLevelClassificationListDialog == null) {
                            inquiryViewModel?.getFourLevelClassificationProductListRequest(
                                this,
                                searchProductFourLevelClassification,
                                productFourLevelClassificationListPage,
                                true
                            )
                        } else {
                            selectProductFourLevelClassificationListDialog?.show()
                        }
                    }

                    // The editable form always starts with one supplier row that has no delete
                    // button; it is tagged with the container's child count at this point.
                    addSupperInfoView(
                        childViewPosition = findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).childCount,
                        productCorrelationPriceInfo = null,
                        isShowDeleteButton = false

                    )

                    // selectInquiryProductList is filled only by the product observer, after it
                    // has built the dialog, so a non-empty list makes the `!!` safe to reach. An
                    // empty list, for example after the clear icon, sends a new request with the
                    // loading dialog instead.
                    findViewById<ImageView>(R.id.iv_search_product).setOnClickListener {
                        if (selectInquiryProductList.size > 0) {
                            selectFeedbackProductListDialog!!.show()

                        } else {
                            getAllProductList(true)
                        }
                    }

                    // Rows added by hand get a delete button, unlike the first row.
                    findViewById<TextView>(R.id.bt_add_supper_info).setOnClickListener {
                        addSupperInfoView(
                            childViewPosition = findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).childCount,
                            productCorrelationPriceInfo = null,
                            isShowDeleteButton = true
                        )
                    }

                    // Validation and sending both happen in getUploadEditSupplierInfoData; this
                    // listener only starts it.
                    findViewById<Button>(R.id.bt_upload_inquiry_info).setOnClickListener {
                        getUploadEditSupplierInfoData()
                    }

                    // Unbinds the product. The three picker icons come back, the name becomes
                    // editable, and the shown fields and every field of
                    // selectProductDetailsEntity1 are emptied. The upload then refuses to send
                    // until a classification, a unit and a brand have been picked again, because
                    // it checks those TextViews for text.
                    findViewById<ImageView>(R.id.iv_delete_menu).setOnClickListener {
                        findViewById<ImageView>(R.id.iv_delete_menu).setGone()

                        findViewById<ImageView>(R.id.iv_search_product_four_level_classification).setVisible()

                        findViewById<ImageView>(R.id.iv_search_inquiry_feedback_package_size).setVisible()

                        findViewById<ImageView>(R.id.iv_search_inquiry_feedback_broad).setVisible()

                        findViewById<TextView>(R.id.tv_inquiry_feedback_product_code).text =
                            ""
                        findViewById<EditText>(R.id.ed_inquiry_feedback_product_name).isEnabled =
                            true
                        findViewById<EditText>(
                            R.id.ed_inquiry_feedback_product_name
                        ).setText("")
                        findViewById<TextView>(R.id.tv_inquiry_feedback_product_four_level_classification).text =
                            ""

                        findViewById<EditText>(
                            R.id.ed_inquiry_feedback_product_attribute
                        ).setText("")

                        findViewById<TextView>(R.id.tv_inquiry_feedback_package_size).text =
                            ""

                        findViewById<TextView>(R.id.tv_inquiry_feedback_broad).text = ""


                        // Ids and codes are blanked together with the names, so no id from the
                        // unbound product can reach the upload.
                        selectProductDetailsEntity1.materialClassName = ""
                        selectProductDetailsEntity1.materialClassCode = ""
                        selectProductDetailsEntity1.materialName = ""
                        selectProductDetailsEntity1.materialPropertyFixed = ""
                        selectProductDetailsEntity1.materialClassId = ""
                        selectProductDetailsEntity1.materialCode = ""
                        selectProductDetailsEntity1.materialId = ""
                        selectProductDetailsEntity1.brandCode = ""
                        selectProductDetailsEntity1.brandName = ""
                        selectProductDetailsEntity1.brandId = ""
                        selectProductDetailsEntity1.unitId = ""
                        selectProductDetailsEntity1.unitCode = ""
                        selectProductDetailsEntity1.unitName = ""
                    }
                }
            }
        }
    }

    /**
     * Builds the four-level classification picker on the shared dialog_search_list layout. The
     * first classification Success calls this and the returned dialog is stored for reuse.
     * Searching, refreshing and load-more all go through
     * getFourLevelClassificationProductListRequest with the stored search text and page.
     */
    private fun showProductFourLevelClassificationDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_search_list, null)

        view.findViewById<TextView>(R.id.toolbar_title).text = "选择四级分类"
        view.findViewById<EditText>(R.id.et_search_info).hint = "输入包装名称/包装代码"

        // Every edit resets the page to 1 and stores the text. Blank text sends no request, so the
        // rows from the previous search remain until a non-blank search or the clear icon.
        view.findViewById<EditText>(R.id.et_search_info).afterTextChanged {
            this.searchProductFourLevelClassification = it.toString()
            productFourLevelClassificationListPage = 1
            if (this.searchProductFourLevelClassification.isBlank()) {

            } else {
                getFourLevelClassificationProductListRequest(false)
            }
        }

        val context = view.findViewById<EditText>(R.id.et_search_info).context
        // Clearing the input resets the search to empty and the page to 1, then requests again.
        EditTextUtils.editTextCleanInputInfo(
            context,
            view.findViewById(R.id.et_search_info),
            R.drawable.search_icon_delete
        ) {
            this.searchProductFourLevelClassification = ""
            productFourLevelClassificationListPage = 1
            getFourLevelClassificationProductListRequest(false)

        }

        // Returning true consumes the search action whether or not a request was sent, so blank
        // input only shows the toast. Other actions return false and keep their default handling.
        view.findViewById<EditText>(R.id.et_search_info).setOnEditorActionListener { v, actionId, _ ->

            when (actionId) {

                EditorInfo.IME_ACTION_SEARCH -> {
                    if (v.text.toString().isBlank()) {
                        ToastUtils.showShort("请输入关键字")
                    } else {
                        this.searchProductFourLevelClassification = v.text.toString()
                        productFourLevelClassificationListPage = 1
                        getFourLevelClassificationProductListRequest(false)
                    }
                    true
                }
                else -> false
            }
        }

        // Picking an entry copies its name, code and id into selectProductDetailsEntity1 and shows
        // the name on the form; the dialog is dismissed but kept.
        selectProductFourLevelClassificationAdapter =
            SelectProductFourLevelClassificationAdapter(selectFourLevelClassificationList,
                object : SelectProductFourLevelClassificationAdapter.OnItemClickListener {
                    override fun selectBrandInfo(productBrandInfo: ProductFourLevelClassificationModel.DataEntity.DatalistEntity) {
                        findViewById<TextView>(R.id.tv_inquiry_feedback_product_four_level_classification).text =
                            productBrandInfo.materialClassName
                        selectProductDetailsEntity1.materialClassName =
                            productBrandInfo.materialClassName
                        selectProductDetailsEntity1.materialClassCode =
                            productBrandInfo.materialClassCode
                        selectProductDetailsEntity1.materialClassId =
                            productBrandInfo.materialClassId
                        selectProductFourLevelClassificationListDialog?.dismiss()
                    }

                })
        view.findViewById<XListView>(R.id.dialog_xlv_list)
            .adapter = selectProductFourLevelClassificationAdapter
        // Both pulls start enabled; the observer then sets load-more from the server's pageCount.
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullLoadEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullRefreshEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                // Refresh goes back to page 1, which makes the observer replace the list.
                // Load-more raises the counter before requesting, so the observer appends the next
                // page.
                override fun onRefresh() {
                    productFourLevelClassificationListPage = 1

                    getFourLevelClassificationProductListRequest(false)
                }

                override fun onLoadMore() {
                    productFourLevelClassificationListPage++
                    getFourLevelClassificationProductListRequest(false)
                }

            })


        // The stored dialog is what the observer re-shows and what the classification icon checks
        // for null.
        selectProductFourLevelClassificationListDialog = DialogUtils.showDialog(this, view)
    }

    /**
     * Sends the stored search text and page. The flag is passed through as the view model's
     * loading-dialog switch: icon taps pass true and in-dialog actions pass false.
     */
    fun getFourLevelClassificationProductListRequest(showDialog: Boolean) {
        inquiryViewModel!!.getFourLevelClassificationProductListRequest(
            this,
            searchProductFourLevelClassification,
            productFourLevelClassificationListPage,
            showDialog
        )
    }

    /**
     * Package-unit picker, built like the classification picker; a pick writes unitCode, unitId
     * and unitName.
     */
    private fun showProductPackageUnitDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_search_list, null)

        view.findViewById<TextView>(R.id.toolbar_title).text = "选择包装单位"
        view.findViewById<EditText>(R.id.et_search_info).hint = "输入包装名称/包装代码"

        // Same rule as the other pickers: every edit goes back to page 1, and blank text sends
        // nothing.
        view.findViewById<EditText>(R.id.et_search_info).afterTextChanged {
            this.searchPackageUnitInfo = it.toString()
            productPackageUnitListPage = 1
            if (this.searchPackageUnitInfo.isBlank()) {

            } else {
                getPackageUnitRequest(false)
            }
        }

        val context = view.findViewById<EditText>(R.id.et_search_info).context
        // The clear icon requests again with an empty search from page 1.
        EditTextUtils.editTextCleanInputInfo(
            context,
            view.findViewById(R.id.et_search_info),
            R.drawable.search_icon_delete
        ) {
            this.searchPackageUnitInfo = ""
            productPackageUnitListPage = 1
            getPackageUnitRequest(false)

        }

        view.findViewById<EditText>(R.id.et_search_info).setOnEditorActionListener { v, actionId, _ ->

            when (actionId) {

                EditorInfo.IME_ACTION_SEARCH -> {
                    if (v.text.toString().isBlank()) {
                        ToastUtils.showShort("请输入关键字")
                    } else {
                        this.searchPackageUnitInfo = v.text.toString()
                        productPackageUnitListPage = 1
                        getPackageUnitRequest(false)
                    }
                    true
                }
                else -> false
            }
        }

        selectProductPackageUnitAdapter =
            SelectProductPackageUnitAdapter(selectPackageUnitList,
                object : SelectProductPackageUnitAdapter.OnItemClickListener {
                    // Updates only the three unit fields of selectProductDetailsEntity1 plus the
                    // shown unit name, leaving the other product fields untouched.
                    override fun selectBrandInfo(productBrandInfo: ProductPackageUnitModel.DataEntity.DatalistEntity) {
                        findViewById<TextView>(R.id.tv_inquiry_feedback_package_size).text =
                            productBrandInfo.unitName

                        selectProductDetailsEntity1.unitCode = productBrandInfo.unitCode

                        selectProductDetailsEntity1.unitId = productBrandInfo.unitId

                        selectProductDetailsEntity1.unitName = productBrandInfo.unitName
                        selectProductPackageUnitListDialog?.dismiss()
                    }

                })
        view.findViewById<XListView>(R.id.dialog_xlv_list).adapter = selectProductPackageUnitAdapter
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullLoadEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullRefreshEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                    productPackageUnitListPage = 1

                    getPackageUnitRequest(false)
                }

                override fun onLoadMore() {
                    productPackageUnitListPage++
                    getPackageUnitRequest(false)
                }

            })


        selectProductPackageUnitListDialog = DialogUtils.showDialog(this, view)
    }

    /**
     * Sends searchPackageUnitInfo and productPackageUnitListPage as they are at call time.
     */
    fun getPackageUnitRequest(showDialog: Boolean) {
        inquiryViewModel!!.getPackageUnitRequest(
            this,
            searchPackageUnitInfo,
            productPackageUnitListPage,
            showDialog
        )
    }

    /**
     * Brand picker, built like the classification picker; a pick writes brandId, brandCode and
     * brandName.
     */
    private fun showProductBrandNameDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_search_list, null)

        view.findViewById<TextView>(R.id.toolbar_title).text = "选择品牌"
        view.findViewById<EditText>(R.id.et_search_info).hint = "输入品牌名称/品牌代码"

        // Every edit goes back to page 1; blank text sends no request.
        view.findViewById<EditText>(R.id.et_search_info).afterTextChanged {
            this.searchBrandInfo = it.toString()
            productBrandListPage = 1
            if (this.searchBrandInfo.isBlank()) {

            } else {
                getBrandNameRequest(false)
            }
        }

        val context = view.findViewById<EditText>(R.id.et_search_info).context
        EditTextUtils.editTextCleanInputInfo(
            context,
            view.findViewById(R.id.et_search_info),
            R.drawable.search_icon_delete
        ) {
            this.searchBrandInfo = ""
            productBrandListPage = 1
            getBrandNameRequest(false)

        }

        view.findViewById<EditText>(R.id.et_search_info).setOnEditorActionListener { v, actionId, _ ->

            when (actionId) {

                EditorInfo.IME_ACTION_SEARCH -> {
                    if (v.text.toString().isBlank()) {
                        ToastUtils.showShort("请输入关键字")
                    } else {
                        this.searchBrandInfo = v.text.toString()
                        productBrandListPage = 1
                        getBrandNameRequest(false)
                    }
                    true
                }
                else -> false
            }
        }

        selectProductBrandNameAdapter =
            SelectProductBrandNameAdapter(selectBrandNameList,
                object : SelectProductBrandNameAdapter.OnItemClickListener {
                    // Only the brand fields of selectProductDetailsEntity1 change here, besides
                    // the shown brand name.
                    override fun selectBrandInfo(productBrandInfo: ProductBrandModel.DataEntity.DatalistEntity) {
                        findViewById<TextView>(R.id.tv_inquiry_feedback_broad).text =
                            productBrandInfo.brandName

                        selectProductDetailsEntity1.brandId = productBrandInfo.brandId

                        selectProductDetailsEntity1.brandCode = productBrandInfo.brandCode

                        selectProductDetailsEntity1.brandName = productBrandInfo.brandName

                        selectProductBrandListDialog?.dismiss()
                    }

                })
        view.findViewById<XListView>(R.id.dialog_xlv_list).adapter = selectProductBrandNameAdapter
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullLoadEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullRefreshEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                    productBrandListPage = 1

                    getBrandNameRequest(false)
                }

                override fun onLoadMore() {
                    productBrandListPage++
                    getBrandNameRequest(false)
                }

            })


        selectProductBrandListDialog = DialogUtils.showDialog(this, view)
    }

    /**
     * Sends searchBrandInfo and productBrandListPage as they are at call time.
     */
    fun getBrandNameRequest(showDialog: Boolean) {
        inquiryViewModel!!.getBrandNameRequest(
            this,
            searchBrandInfo,
            productBrandListPage,
            showDialog
        )
    }


    /**
     * Builds one editable supplier row and appends it to ll_add_supper_info_controller; when a
     * price entry is given, the supplier, purchase price, gross point and selling price are
     * prefilled from it. Edits to the purchase price or the gross point recompute the suggested
     * selling price through priceParser, using the row's own captured pair.
     */
    private fun addSupperInfoView(
        childViewPosition: Int,
        productCorrelationPriceInfo: ProductCorrelationPriceInfoModel.DataEntity?,
        isShowDeleteButton: Boolean
    ) {
        // Per-row state captured by the text listeners below, so each row keeps its own pair. Both
        // start at 0, or at a prefilled price, and change when the user edits the fields.
        var inquiryGrossProfitPoint = 0.0f
        var inquiryPurchasePrice = 0.0f

        val childContainer = findViewById<LinearLayout>(R.id.ll_add_supper_info_controller)
        val childView =
            LayoutInflater.from(this).inflate(R.layout.layout_inquiry_add_compare_suppliers_info, null)

        childView.tag = childViewPosition

        productCorrelationPriceInfo?.let {
            // Wraps the entry's supplier in the same entity type that the supplier picker stores
            // in the name tag, so the upload's cast works for prefilled rows and picked rows
            // alike.
            val datalistEntity = InquirySelectSupplierListModel().DataEntity().DatalistEntity()
            datalistEntity.supplierName = it.supplierName
            datalistEntity.supplierId = it.supplierId
            datalistEntity.supplierCode = it.supplierCode

            childView.findViewById<TextView>(R.id.tv_inquiry_add_suppliers_name).tag = datalistEntity
            childView.findViewById<TextView>(R.id.tv_inquiry_add_suppliers_name).text =
                it.supplierName
            // Set before the text listeners are attached, so prefilled values are not
            // recalculated; the row's own pair starts from them.
            childView.findViewById<EditText>(R.id.ed_inquiry_purchase_price).setText(it.purchasePrice.toString())
            inquiryPurchasePrice = it.purchasePrice.toFloat()
            // The row's gross point comes from purchase and normal price. Purchase 50 and normal
            // 60 give ((60 − 50) / 50) × 100 = 20.0, the same value as the text set just below.
            inquiryGrossProfitPoint = feedbackCalculationGrossMargin(it.purchasePrice, it.normalPrice).toFloat()

            childView.findViewById<EditText>(R.id.ed_inquiry_gross_profit_point).setText(
                feedbackCalculationGrossMargin(it.purchasePrice, it.normalPrice)
            )
            childView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
                .setText(it.normalPrice.toString())
        }

        // Always asks for page 1 with an empty search and the loading dialog. The row index is
        // recorded right after the call, and the result reaches the supplier picker later through
        // the observer, so the index is in place before a supplier can be picked.
        childView.findViewById<TextView>(R.id.tv_inquiry_add_suppliers_name)
            .setOnClickListener {
                inquiryViewModel?.getInquirySelectSupplierList(
                    this,
                    "",
                    1,
                    true
                )
                selectSupplierViewPosition =
                    findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).indexOfChild(childView)
            }

        if (isShowDeleteButton) {
            childView.findViewById<TextView>(R.id.bt_delete_supper_info).visibility = View.VISIBLE
        } else {
            childView.findViewById<TextView>(R.id.bt_delete_supper_info).visibility = View.GONE
        }

        // The validity date defaults to today as yyyy-MM-dd, the format the upload appends a fixed
        // time to.
        childView.findViewById<TextView>(R.id.tv_inquiry_term_of_validity).text =
            TimeUtil.date2String(Date(), "yyyy-MM-dd")

        // Opens a new date picker and records which row it belongs to; the picker's select
        // callback writes the date into that row.
        childView.findViewById<TextView>(R.id.tv_inquiry_term_of_validity)
            .setOnClickListener {
                showPickerViewTime()
                selectSupplierViewPosition =
                    findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).indexOfChild(childView)
            }

        // Removing a row shifts the indexes of later rows; selectSupplierViewPosition is taken
        // again at every tap, so it stays correct.
        childView.findViewById<TextView>(R.id.bt_delete_supper_info).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).removeView(childView)
        }

        // Empty text zeroes the gross and selling fields. Setting the gross text to "0" also fires
        // the gross listener below, which sets this row's gross point to 0. The selling price is
        // then set to "0" last.
        childView.findViewById<EditText>(R.id.ed_inquiry_purchase_price).afterTextChanged {
            if (it.isNullOrEmpty()) {
                childView.findViewById<EditText>(R.id.ed_inquiry_gross_profit_point).setText("0")
                childView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
                    .setText("0")
            } else {
                // Text that does not parse as a float, such as a lone ".", returns without
                // changing the stored price or the other fields.
                inquiryPurchasePrice = it.toString().toFloatOrNull() ?: return@afterTextChanged
                // A non-zero price gives a new selling price from the row's current gross point:
                // gross 20 and price 50 give 60.0. A price of 0 zeroes the gross and selling
                // fields, as empty text does.
                if (inquiryPurchasePrice != 0f) {
                    childView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
                        .setText(
                            priceParser(
                                inquiryGrossProfitPoint,
                                inquiryPurchasePrice
                            ).toString()
                        )
                } else {
                    inquiryPurchasePrice = 0f
                    childView.findViewById<EditText>(R.id.ed_inquiry_gross_profit_point).setText("0")
                    childView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
                        .setText("0")
                }
            }

        }


        // A new gross point is combined with the row's latest purchase price: gross 25 and
        // purchase 80 give (1 + 0.25) × 80 = 100.0. Empty text sets the selling price to 0 but
        // keeps the stored gross point.
        childView.findViewById<EditText>(R.id.ed_inquiry_gross_profit_point).afterTextChanged {
            if (it.isNullOrEmpty()) {
                childView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
                    .setText("0")
            } else {
                inquiryGrossProfitPoint = it.toString().toFloatOrNull() ?: return@afterTextChanged
                childView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
                    .setText(
                        priceParser(
                            inquiryGrossProfitPoint,
                            inquiryPurchasePrice
                        ).toString()
                    )
            }
        }


        childView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price).afterTextChanged { }




        // Appended last, so the row's index equals the container's child count just before this
        // call.
        childContainer.addView(childView)
    }

    /**
     * Builds one read-only row for a finished inquiry. Its gross point is computed from the
     * purchase and sales prices by feedbackCalculationGrossMargin, and the validity period, held
     * in milliseconds, is formatted by TimeUtils.millis2String.
     */
    private fun addInquiryCompletedSupperInfoView(inquiryCompletedSupplierModel: InquiryCompletedSupplierListModel.DataEntity) {

        val childContainer = findViewById<LinearLayout>(R.id.ll_add_supper_info_controller)
        val childView =
            LayoutInflater.from(this).inflate(R.layout.layout_inquiry_completed_add_compare_suppliers_info, null)



        childView.findViewById<TextView>(R.id.tv_inquiry_completed_add_suppliers_name)
            .text = inquiryCompletedSupplierModel.supplierName

        childView.findViewById<TextView>(R.id.tv_completed_inquiry_purchase_price)
            .text = inquiryCompletedSupplierModel.purchasePrice.toString()

        childView.findViewById<TextView>(R.id.tv_completed_inquiry_gross_profit_point).text =
            feedbackCalculationGrossMargin(
                inquiryCompletedSupplierModel.purchasePrice,
                inquiryCompletedSupplierModel.salesPrice
            )

        childView.findViewById<TextView>(R.id.tv_completed_inquiry_suggested_selling_price)
            .text = inquiryCompletedSupplierModel.salesPrice.toString()

        childView.findViewById<TextView>(R.id.tv_completed_inquiry_supply_cycle)
            .text = inquiryCompletedSupplierModel.purchaseLeadTime.toString()

        childView.findViewById<TextView>(R.id.tv_completed_inquiry_purchase_accounting_period)
            .text = inquiryCompletedSupplierModel.purchaseAccount

        childView.findViewById<TextView>(R.id.tv_completed_inquiry_alternative_suppliers)
            .text = inquiryCompletedSupplierModel.supplierRawName

        childView.findViewById<TextView>(R.id.tv_opinions_of_purchasing_department)
            .text = inquiryCompletedSupplierModel.replyComment

        childView.findViewById<TextView>(R.id.tv_completed_inquiry_term_of_validity)
            .text = TimeUtils.millis2String(inquiryCompletedSupplierModel.inquiryPricePeriod)

        childContainer.addView(childView)

    }

    /**
     * Markup over the purchase price, in percent, as Float text: purchase 40 and selling 50 give
     * ((50 − 40) / 40) × 100 = "25.0". It reverses priceParser, since priceParser(25, 40) gives
     * 50.0. A purchase price of 0 divides by zero in Double arithmetic, which yields "Infinity" or
     * "NaN" text instead of throwing.
     */
    private fun feedbackCalculationGrossMargin(
        purchasePrice: Double,
        suggestedSellingPrice: Double
    ): String {
        val feedbackCalculationGrossMargin =
            ((suggestedSellingPrice - purchasePrice) / purchasePrice) * 100
        return feedbackCalculationGrossMargin.toFloat().toString()
    }

    /**
     * Builds the feedback-product picker. Unlike the other pickers, typing does not search here;
     * only the keyboard's search action or a pull sends a request. Picking a product locks the
     * form to that product and asks for its price entries, whose observer rebuilds the supplier
     * rows.
     */
    private fun showSelectFeedbackInquiryProductDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_search_list, null)
        EditTextUtils.editTextCleanInputInfo(
            view.context,
            view.findViewById(R.id.et_search_info),
            R.drawable.search_icon_delete
        ) {
            // The clear icon only empties the list and resets the page and search; it sends no
            // request, so the list stays empty until the next search.
            selectInquiryProductList.clear()
            productListPage = 1
            searchProductInfo = ""
            selectInquiryProductListAdapter?.notifyDataSetChanged()
        }
        view.findViewById<TextView>(R.id.toolbar_title).text = "反馈产品选择"
        view.findViewById<EditText>(R.id.et_search_info).setHint("搜索产品信息")
        // Starts hidden; getAllProductList shows it and the product observer hides it on any
        // result.
        view.findViewById<ProgressBar>(R.id.pb_search_progress).setGone()

        view.findViewById<EditText>(R.id.et_search_info)
            .setOnEditorActionListener { v, actionId, _ ->

                when (actionId) {

                    EditorInfo.IME_ACTION_SEARCH -> {
                        if (v.text.toString().isBlank()) {
                            ToastUtils.showShort("请输入关键字")
                        } else {
                            selectInquiryProductList.clear()
                            productListPage = 1
                            searchProductInfo = v.text.toString()
                            getAllProductList(false)
                        }
                        true
                    }
                    else -> false
                }
            }

        selectInquiryProductListAdapter = SelectInquiryProductListAdapter(
            selectInquiryProductList,
            object : SelectInquiryProductListAdapter.OnItemClickListener {
                override fun onProductItemClickListener(
                    position: Int,
                    productDetailsEntity: InquiryFeedbackSelectProductInfoModel.DataEntity.DatalistEntity
                ) {

                    // The dialog is dismissed first, and then the form,
                    // selectProductDetailsEntity1 and the supplier rows are updated from the
                    // picked entity.
                    selectFeedbackProductListDialog!!.dismiss()
                    selectProductDetailsEntity1 = productDetailsEntity
                    setSelectFeedBackProductInfo(productDetailsEntity)
                    // Looks up price entries by the picked materialId; the price observer replaces
                    // every supplier row with prefilled ones.
                    inquiryViewModel!!.getProductCorrelationPriceInfoRequest(
                        this@InquiryDetailsActivity,
                        searchInfo = productDetailsEntity.materialId,
                        showLoadDialog = true
                    )

                }
            })

        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullLoadEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullRefreshEnable(true)

        view.findViewById<XListView>(R.id.dialog_xlv_list).adapter =
            selectInquiryProductListAdapter

        view.findViewById<XListView>(R.id.dialog_xlv_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                // Refresh resends the stored search from page 1; load-more raises productListPage
                // first, so the observer appends.
                override fun onRefresh() {
                    productListPage = 1

                    getAllProductList(false)
                }

                override fun onLoadMore() {
                    productListPage++

                    getAllProductList(false)
                }

            })

        // Keeps the dialog for reuse; the search icon shows it again instead of building a new
        // one.
        selectFeedbackProductListDialog = DialogUtils.showDialog(this, view)
    }

    /**
     * Locks the form to a picked catalog product. The delete icon is shown, the three picker icons
     * are hidden, the name field is disabled, the fields are filled from the entity, and the end
     * drawables are removed from the classification, unit and brand TextViews, so those values can
     * only change through the delete icon.
     */
    private fun setSelectFeedBackProductInfo(productDetailsEntity: InquiryFeedbackSelectProductInfoModel.DataEntity.DatalistEntity) {

        findViewById<ImageView>(R.id.iv_delete_menu).setVisible()

        findViewById<ImageView>(R.id.iv_search_product_four_level_classification).setGone()

        findViewById<ImageView>(R.id.iv_search_inquiry_feedback_package_size).setGone()

        findViewById<ImageView>(R.id.iv_search_inquiry_feedback_broad).setGone()

        findViewById<TextView>(R.id.tv_inquiry_feedback_product_code).text =
            productDetailsEntity.materialCode

        findViewById<EditText>(R.id.ed_inquiry_feedback_product_name).isEnabled = false

        findViewById<EditText>(R.id.ed_inquiry_feedback_product_name).setText(productDetailsEntity.materialName)

        findViewById<TextView>(R.id.tv_inquiry_feedback_product_four_level_classification).text =
            productDetailsEntity.materialClassName

        // The picked entity is kept as the classification TextView's tag.
        findViewById<TextView>(R.id.tv_inquiry_feedback_product_four_level_classification).tag = productDetailsEntity

        findViewById<TextView>(R.id.tv_inquiry_feedback_product_four_level_classification).setCompoundDrawables(
            null,
            null,
            null,
            null
        )

        findViewById<EditText>(R.id.ed_inquiry_feedback_product_attribute).setText(
            productDetailsEntity.materialPropertyFixed
        )
        findViewById<TextView>(R.id.tv_inquiry_feedback_package_size).text =
            productDetailsEntity.unitName

        findViewById<TextView>(R.id.tv_inquiry_feedback_package_size).setCompoundDrawables(
            null,
            null,
            null,
            null
        )

        findViewById<TextView>(R.id.tv_inquiry_feedback_broad).text =
            productDetailsEntity.brandName

        findViewById<TextView>(R.id.tv_inquiry_feedback_broad).setCompoundDrawables(
            null,
            null,
            null,
            null
        )
    }

    /**
     * Builds the supplier picker that fills a row's supplier. Typing searches as the user types,
     * the keyboard search action requires a keyword, and pulls refresh or load more. A pick writes
     * into the row at selectSupplierViewPosition.
     */
    private fun showSelectSupplierListDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_search_list, null)
        EditTextUtils.editTextCleanInputInfo(view.findViewById(R.id.et_search_info))
        view.findViewById<TextView>(R.id.toolbar_title).text = "供应商选择"
        view.findViewById<EditText>(R.id.et_search_info).setHint("供应商代码/供应商名称")
        view.findViewById<ProgressBar>(R.id.pb_search_progress).setGone()

        // Every edit empties the list and goes back to page 1 before searching. Empty text sends
        // no request.
        view.findViewById<EditText>(R.id.et_search_info).afterTextChanged {
            selectSupplierList.clear()
            suppliersListPage = 1
            searchSuppliersInfo = it.toString()

            if (searchSuppliersInfo.isEmpty()) {

            } else {
                getInquirySelectSupplierList(false)
            }
        }


        view.findViewById<EditText>(R.id.et_search_info)
            .setOnEditorActionListener { v, actionId, _ ->

                when (actionId) {

                    EditorInfo.IME_ACTION_SEARCH -> {
                        if (v.text.toString().isBlank()) {
                            ToastUtils.showShort("请输入关键字")
                        } else {
                            selectSupplierList.clear()
                            suppliersListPage = 1
                            searchSuppliersInfo = v.text.toString()
                            getInquirySelectSupplierList(false)
                        }
                        true
                    }
                    else -> false
                }
            }

        selectInquirySuppliersListAdapter = SelectInquirySuppliersListAdapter(
            selectSupplierList,
            object : SelectInquirySuppliersListAdapter.OnItemClickListener {
                override fun onProductItemClickListener(
                    position: Int,
                    inquirySelectSupplierListModel: InquirySelectSupplierListModel.DataEntity.DatalistEntity
                ) {
                    // Writes the supplier name and stores the picked entity as the name tag of the
                    // row that was tapped; the upload reads the supplier's id and code from that
                    // tag.
                    findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).getChildAt(
                        selectSupplierViewPosition
                    )
                        .findViewById<TextView>(R.id.tv_inquiry_add_suppliers_name).text =
                        inquirySelectSupplierListModel.supplierName
                    findViewById<LinearLayout>(R.id.ll_add_supper_info_controller).getChildAt(
                        selectSupplierViewPosition
                    )
                        .findViewById<TextView>(R.id.tv_inquiry_add_suppliers_name).tag =
                        inquirySelectSupplierListModel
                    // Dismissed, not discarded: the next name tap requests page 1 again and the
                    // observer re-shows this same dialog.
                    selectSupplierListDialog!!.dismiss()
                }

            })

        view.findViewById<XListView>(R.id.dialog_xlv_list).adapter = selectInquirySuppliersListAdapter
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullLoadEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list).setPullRefreshEnable(true)
        view.findViewById<XListView>(R.id.dialog_xlv_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                // Refresh resends searchSuppliersInfo from page 1; load-more raises
                // suppliersListPage before requesting.
                override fun onRefresh() {
                    suppliersListPage = 1

                    getInquirySelectSupplierList(false)
                }

                override fun onLoadMore() {
                    suppliersListPage++
                    getInquirySelectSupplierList(false)
                }

            })


        selectSupplierListDialog = DialogUtils.showDialog(this, view)
    }

    /**
     * Builds a new year-month-day picker on every call, starting at today and ranging from the
     * current year to ten years after it. The chosen date goes into the validity field of the row
     * at selectSupplierViewPosition, as yyyy-MM-dd.
     */
    fun showPickerViewTime() {

        val selectedDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        val year = Calendar.getInstance().get(Calendar.YEAR)


        timePickerView =
            TimePickerView.Builder(this@InquiryDetailsActivity,
                TimePickerView.OnTimeSelectListener { date, _ ->
                    val dateString = TimeUtil.date2String(date, "yyyy-MM-dd")
                    selectedDate.time = date
                    val linearLayoutController =
                        findViewById<LinearLayout>(R.id.ll_add_supper_info_controller)
                    // The row is looked up when the date is confirmed, using the index recorded by
                    // the tap that opened this picker.
                    val targetView = linearLayoutController.getChildAt(selectSupplierViewPosition)
                    targetView.findViewById<TextView>(R.id.tv_inquiry_term_of_validity).text =
                        dateString
                })
                .setLayoutRes(R.layout.pickerview_time) { v ->
                    v.findViewById<View>(R.id.btnSubmit).setOnClickListener {
                        // returnData hands the chosen date to the select listener above; dismiss
                        // then closes the picker. Cancel only dismisses, so the row keeps its old
                        // date.
                        timePickerView?.returnData()
                        timePickerView?.dismiss()
                    }
                    v.findViewById<View>(R.id.btnCancel).setOnClickListener {
                        timePickerView?.dismiss()
                    }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setContentSize(21)
                .setDate(startDate)
                .setRange(startDate.get(Calendar.YEAR), startDate.get(Calendar.YEAR) + 10)
                .build()

        timePickerView!!.show()
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast: product name,
     * classification, attribute, unit, brand, then each supplier row. Only the name and the
     * attribute are copied from their fields into selectProductDetailsEntity1; the classification,
     * unit and brand are checked through their TextViews, while their ids and codes come from the
     * entity.
     */
    private fun getUploadEditSupplierInfoData() {
        if (findViewById<EditText>(R.id.ed_inquiry_feedback_product_name).text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入产品名称")
            return
        } else {
            selectProductDetailsEntity1.materialName =
                findViewById<EditText>(R.id.ed_inquiry_feedback_product_name).text.toString()
        }


        if (findViewById<TextView>(R.id.tv_inquiry_feedback_product_four_level_classification).text.isNullOrEmpty()) {
            ToastUtils.showShort("请选择四级分类")
            return
        }

        if (findViewById<EditText>(R.id.ed_inquiry_feedback_product_attribute).text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入产品属性")
            return
        } else {
            selectProductDetailsEntity1.materialPropertyFixed =
                findViewById<EditText>(R.id.ed_inquiry_feedback_product_attribute).text.toString()
        }

        if (findViewById<TextView>(R.id.tv_inquiry_feedback_package_size).text.isNullOrEmpty()) {
            ToastUtils.showShort("请选择包装单位")
            return
        }

        if (findViewById<TextView>(R.id.tv_inquiry_feedback_broad).text.isNullOrEmpty()) {
            ToastUtils.showShort("请选择品牌")
            return
        }

        val detailSonList: MutableList<UploadEditInquiryInfoModel.DetailSonListEntity> =
            mutableListOf()
        val linearLayoutController = findViewById<LinearLayout>(R.id.ll_add_supper_info_controller)
        val childViewCount = linearLayoutController.childCount
        // At least one supplier row must exist.
        if (childViewCount == 0) {
            ToastUtils.showShort("请选择供应商信息")
            return
        }

        // Each row must have a supplier name, a purchase price, a gross point, a selling price
        // that parses as a Double and a supply cycle. One failing row stops the whole upload.
        for (i in 0 until childViewCount) {
            val linearLayout = findViewById<LinearLayout>(R.id.ll_add_supper_info_controller)
                .getChildAt(i)

            val supperName =
                linearLayout.findViewById<TextView>(R.id.tv_inquiry_add_suppliers_name)
            val supperPriceView =
                linearLayout.findViewById<EditText>(R.id.ed_inquiry_purchase_price)
            val grossProfitPointView =
                linearLayout.findViewById<EditText>(R.id.ed_inquiry_gross_profit_point)
            val suggestedSellingPriceView =
                linearLayout.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
            val supplyCycleView = linearLayout.findViewById<EditText>(R.id.ed_inquiry_supply_cycle)
            val termOfValidityView =
                linearLayout.findViewById<TextView>(R.id.tv_inquiry_term_of_validity)

            if (supperName.text.isNullOrEmpty()) {
                ToastUtils.showShort("请选择供应商")
                return
            }

            if (supperPriceView.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入价格")
                return
            }

            if (grossProfitPointView.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入毛利点")
                return
            }

            if (suggestedSellingPriceView.text.toString().toDoubleOrNull() == null) {
                ToastUtils.showShort("请输入建议售价")
                return
            }

            if (supplyCycleView.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入供货周期")
                return
            }

            // The purchase price and the supply cycle are sent as text, while the selling price is
            // sent as a Double.
            val supperPrice = supperPriceView.text.toString()
            val suggestedSellingPrice = suggestedSellingPriceView.text.toString()
            val supplyCycle = supplyCycleView.text.toString()
            // The picked day is sent as an ISO timestamp
            val validyEndDate = termOfValidityView.text.toString() + "T16:00:00.000Z"

            // Rows without a selected supplier are skipped
            val supplierTag = supperName.tag
            // The tag is set either by the supplier picker or by prefilling from a price entry;
            // both store this entity type, which the cast requires.
            if (supplierTag != null) {
                val datalist = supplierTag as InquirySelectSupplierListModel.DataEntity.DatalistEntity
                detailSonList.add(
                    UploadEditInquiryInfoModel().DetailSonListEntity(
                        datalist.supplierName,
                        datalist.supplierCode,
                        datalist.supplierId,
                        supperPrice,
                        supplyCycle,
                        suggestedSellingPrice.toDouble(),
                        validyEndDate
                    )
                )
            }
        }


        // Constructor arguments are positional, so their order has to follow
        // UploadEditInquiryInfoModel's parameters. The two literal 1 values are sent as they are.
        val uploadInquiryInfo = UploadEditInquiryInfoModel(
            inquiryDataListEntity!!.inquiryDetailId,
            selectProductDetailsEntity1.materialClassName,
            selectProductDetailsEntity1.materialClassCode,
            selectProductDetailsEntity1.materialName,
            selectProductDetailsEntity1.materialPropertyFixed,
            selectProductDetailsEntity1.materialClassId,
            selectProductDetailsEntity1.materialCode,
            selectProductDetailsEntity1.materialId,
            selectProductDetailsEntity1.brandCode,
            selectProductDetailsEntity1.brandName,
            selectProductDetailsEntity1.brandId,
            selectProductDetailsEntity1.unitId,
            selectProductDetailsEntity1.unitCode,
            selectProductDetailsEntity1.unitName,
            selectSupplyType,
            detailSonList,
            1,
            1,
            findViewById<EditText>(R.id.et_opinions_of_purchasing_department).text.toString()
        )

        uploadEditInquiryInfoRequest(uploadInquiryInfo)
    }


    /**
     * Sends with the loading dialog on; the upload observer closes the screen on Success.
     */
    private fun uploadEditInquiryInfoRequest(uploadEditInquiryInfoModel: UploadEditInquiryInfoModel) {
        inquiryViewModel!!.uploadEditInquiryInfoRequest(
            this,
            uploadEditInquiryInfoModel,
            true
        )
    }

    /**
     * Shows the dialog's progress bar when the dialog exists. The first search runs before the
     * dialog is built, so the `?.` skips the bar then.
     */
    fun getAllProductList(showDialog: Boolean) {
        selectFeedbackProductListDialog?.findViewById<ProgressBar>(R.id.pb_search_progress)
            ?.setVisible()
        inquiryViewModel!!.getAllProductList(this, searchProductInfo, productListPage, showDialog)

    }

    /**
     * Shows the supplier dialog's progress bar when the dialog exists, then requests with the
     * stored search text and page.
     */
    fun getInquirySelectSupplierList(showDialog: Boolean) {
        selectSupplierListDialog?.findViewById<ProgressBar>(R.id.pb_search_progress)?.setVisible()
        inquiryViewModel!!.getInquirySelectSupplierList(
            this,
            searchSuppliersInfo,
            suppliersListPage,
            showDialog
        )
    }

    /**
     * Selling price from a gross point in percent, to the cent: gross 20 and purchase 50 give
     * (1 + 20 / 100) × 50 = 60.0.
     */
    fun priceParser(inquiryGrossProfitPoint: Float, inquiryPurchasePrice: Float): Float {
        // Math.round on a Float returns an Int, and dividing by 100f restores two decimals: gross
        // 0 and purchase 33.333 give round(3333.3) = 3333, so 33.33.
        return Math.round((1 + inquiryGrossProfitPoint / 100) * inquiryPurchasePrice * 100) / 100f
    }

}
