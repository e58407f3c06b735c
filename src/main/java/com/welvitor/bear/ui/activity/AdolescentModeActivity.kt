/*
 * Turns adolescent mode on, or sends the user to AdolescentModePsdActivity to turn it off, and
 * keeps the screen's controls matched to the current state. The launcher passes the current state
 * as the isOpen extra, and initView reads it, treating a missing extra as closed. Opening requires
 * the agreement checkbox to be ticked and then a GET request run in lifecycleScope, and on success
 * the screen switches to its open layout. An AdolescentModeEvent delivered to onEvent on the main
 * thread sets the state and redraws the controls from the event's value.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.OpenAgreementBinding
import rxhttp.wrapper.param.RxHttp
import network.ResponseParser
import errors.ErrorHandler
import com.google.gson.Gson
import com.welvitor.bear.R
import com.welvitor.bear.model.event.AdolescentModeEvent
import util.Logger
import util.ToastUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.toAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AdolescentModeActivity: BaseActivity() {

    private val TAG = "AdolescentModeActivity"

    private lateinit var binding: OpenAgreementBinding

    companion object AdolescentModeLauncher{
        fun start(activity: Activity, isOpen:Boolean){
            val intent = Intent(activity, AdolescentModeActivity::class.java)
            // The extra carries whether the mode is already on when the screen opens.
            intent.putExtra("isOpen",isOpen) //isOpen是否已开启
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the current state, which initView replaces with the isOpen extra (false if absent).
     */
    private var adolescentModeOpen = true

    override fun getLayoutId(): Int {
        return R.layout.activity_adolescent_model
    }

    override fun initView() {
        adolescentModeOpen = intent.getBooleanExtra("isOpen",false)
        if (adolescentModeOpen){
            binding.checkBox.visibility = View.GONE
            binding.text1.visibility = View.GONE
            binding.text2.visibility = View.GONE
            binding.openButtonText.text = "关闭青少年模式"
        }else{
            binding.checkBox.visibility = View.VISIBLE
            binding.text1.visibility = View.VISIBLE
            binding.text2.visibility = View.VISIBLE
            binding.openButtonText.text = "开启青少年模式"
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onGuideClick(view: View?) {
        WebActivity.start(this,"儿童/青少年使用须知","http://www.site.example/aikan/instruction.html")
    }

    /**
     * When the mode is on, closing is delegated to the password screen with the current state.
     * When it is off, opening proceeds only if the checkbox is ticked, and otherwise a toast asks
     * the user to read and accept the guide.
     */
    private fun onSwitchClick(view: View?) {
        if (adolescentModeOpen){
            //已开启, 关闭时需要验证密码
            AdolescentModePsdActivity.start(this,adolescentModeOpen)
        }else{
            //未开启时要开启
            if (binding.checkBox.isChecked){
                // Because the request runs in lifecycleScope, it is cancelled if the activity is
                // destroyed before it completes.
                lifecycleScope.launch {
                    openAdolescentMode()
                }
            }else{
                ToastUtil.show("请阅读并同意《儿童/青少年使用须知》")
            }
        }
    }

    //开启青少年模式
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun openAdolescentMode(){
        showLoading("请稍后...")
        // The response is parsed as a String by ResponseParser. runCatching around await sends
        // network and parsing errors to onFailure instead of throwing them into the coroutine.
        RxHttp.get("/aikan/user/v1/openYoung").toAwait(
            ResponseParser<String>(typeOf<String>().javaType)
        ).runCatching {
            await()
        }.onSuccess {
            Logger.d(TAG, "openAdolescentMode awaitResult = ${Gson().toJson(it)}")
            // Loading is hidden only on this path, while the failure path calls showError instead.
            hideLoading()
            // The state and views are set exactly as in initView's open branch, so the button now
            // offers closing.
            adolescentModeOpen = true
            binding.checkBox.visibility = View.GONE
            binding.text1.visibility = View.GONE
            binding.text2.visibility = View.GONE
            binding.openButtonText.text = "关闭青少年模式"
        }.onFailure {
            Logger.d(TAG, "openAdolescentMode onFailure = ${it.message}")
            // ErrorHandler.handle converts the throwable for showError, and adolescentModeOpen
            // stays false, so a retry is possible.
            showError(ErrorHandler.handle(it))
        }
    }

    override fun initListeners() {
        binding.apply {
            backIcon.setOnClickListener {  onBackClick(it) }
            text2.setOnClickListener { onGuideClick(it) }
            openButtonText.setOnClickListener { onSwitchClick(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AdolescentModeEvent) {
        // Only an explicit true opens the mode, so both null and false count as closed.
        adolescentModeOpen = event.isOpen == true
        if (adolescentModeOpen){
            binding.checkBox.visibility = View.GONE
            binding.text1.visibility = View.GONE
            binding.text2.visibility = View.GONE
            binding.openButtonText.text = "关闭青少年模式"
        }else{
            binding.checkBox.visibility = View.VISIBLE
            binding.text1.visibility = View.VISIBLE
            binding.text2.visibility = View.VISIBLE
            binding.openButtonText.text = "开启青少年模式"
        }
    }

    override fun initStatusBar() {
        setStatusBarColor( "#C9FFFF",true)
    }

    override fun setBindingView(view: View) {
        // As in the other screens, !! fails immediately if binding cannot be created, before
        // initView touches it.
        binding = DataBindingUtil.bind<OpenAgreementBinding>(view)!!
    }
}
