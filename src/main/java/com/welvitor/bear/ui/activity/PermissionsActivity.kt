/*
 * Lists three runtime permissions with explanations and lets the user act on each one. initData
 * fills permissions and binds the list to a PermissionAdapter. initListeners then attaches the
 * click handler to that adapter, so initData must run first or the lateinit adapter throws.
 * Tapping an item requests the permission if it is not yet granted; otherwise it opens the app's
 * system settings page.
 */
package com.welvitor.bear.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.adapter.PermissionAdapter
import app.databinding.ActivityPermissionsBinding
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.PermissionModel

class PermissionsActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPermissionsBinding

    lateinit var adapter: PermissionAdapter

    /**
     * The list shows entries in insertion order, and click positions index straight into this
     * list.
     */
    val permissions: MutableList<PermissionModel> = mutableListOf()

    companion object Launcher {
        /**
         * 启动PermissionsActivity界面
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, PermissionsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permissions
    }

    override fun initData() {

        // Each entry holds a title, an explanation for the user and the Manifest permission it
        // stands for.
        permissions.add(
            PermissionModel(
                "读取电话状态（设备/IMSI/IMEI号)",
                "提升信息推送的相关度和确保安全事件的准确性；并进行基础的反作弊校验，避免平台收到恶心攻击。",
                Manifest.permission.READ_PHONE_STATE
            )
        )
        permissions.add(
            PermissionModel(
                "存储空间信息",
                "帮助您管理发布，保存，修改信息等功能，关闭后将不能范围，读取相册，存储空间内的信息。",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        permissions.add(
            PermissionModel(
                "地理位置权限",
                "用于帮助使用定位相关功能（如摇一摇活动匹配附近户）,电商场景中帮助您定位收获地址，或广告场景中根据您的位置提供个性化服务及体验。",
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )

        adapter = PermissionAdapter(permissions)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListeners() {
        mBinding.ivBack.setOnClickListener { finish() }

        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The permission field is nullable, and !! throws for an entry built without one.
                if (ContextCompat.checkSelfPermission(
                        this@PermissionsActivity,
                        permissions[position].permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Requests only the tapped permission, with request code 1.
                    ActivityCompat.requestPermissions(
                        this@PermissionsActivity,
                        arrayOf(permissions[position].permission!!),
                        1
                    )
                } else {
                    // When the permission is already granted, the tap opens this app's details
                    // page in system settings, where the user can change it. The page is addressed
                    // by a package: URI built from packageName.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        })

    }

    override fun initView() {
        setStatusBarColor("#F5F6F8", true)
    }

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

}
