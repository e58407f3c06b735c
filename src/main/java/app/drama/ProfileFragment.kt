/*
 * Builds the profile screen: a header that shows the signed-in user's avatar, nickname and id or a
 * login prompt, above three tabs that each host a ProfileRecordFragment for record type 0, 1 or 2.
 * initView creates the pager and links it to the TabLayout, initData fills the header from the
 * application's userInfo and may show the adolescent-mode dialog, and initListener wires the
 * settings and login taps. All view access goes through mBinding, which bindView must set before
 * the other steps touch it.
 */
package app.drama

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.adapter.PagerFragmentAdapter
import app.databinding.MineBinding
import app.databinding.ModeDialogBaseBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import util.Logger
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.interfaces.OnBindView
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.AdolescentModeActivity
import com.welvitor.bear.ui.activity.BaseActivity
import com.welvitor.bear.ui.activity.LoginActivity
import com.welvitor.bear.ui.activity.SettingActivity
import com.tencent.mmkv.MMKV

class ProfileFragment : BaseFragment() {

    /**
     * Assigned only in bindView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MineBinding

    private val TAG = "ProfileFragment"

    private var fragments = ArrayList<Fragment>()

    lateinit var fragmentAdapter: PagerFragmentAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_v2
    }

    override fun initView(contentView: View) {
        initImmersionBar(false)
        // List order sets each tab index, so position 0 to 2 matches both configureTab and the
        // record type. A recreated view keeps the three fragments made for the first one.
        if (fragments.isEmpty()) {
            fragments.add(ProfileRecordFragment.newInstance(0))
            fragments.add(ProfileRecordFragment.newInstance(1))
            fragments.add(ProfileRecordFragment.newInstance(2))
        }
        // A new adapter is made on each initView but wraps the same fragment list, so tab contents
        // are not recreated.
        fragmentAdapter = PagerFragmentAdapter(fragments, requireActivity())
        mBinding.viewPager.adapter = fragmentAdapter
        // attach() makes the mediator build one tab per adapter page and calls configureTab with
        // each position for its label.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->  // 设置TabLayout的Tab文本
            configureTab(tab, position)
        }.attach()
    }

    override fun initData() {
        refreshUserInfo()
        // The key defaults to true when absent, so the dialog appears on the first initData with a
        // logged-in user and the flag is then stored as false; a logged-out visit leaves the flag
        // untouched for a later try.
        if (LoveVideoApplication.instance.userInfo != null && MMKV.defaultMMKV().decodeBool("showAdo", true)) {
            showAdolescentDialog()
            MMKV.defaultMMKV().encode("showAdo", false)
        }
    }

    override fun initListener() {
        mBinding.settingsIcon.setOnClickListener {
            activity?.let { SettingActivity.start(it) }
        }
        mBinding.loginText.setOnClickListener {
            LoginActivity.start(requireActivity() as BaseActivity)
        }
    }

    /**
     * The pager holds three fragments, so only positions 0 to 2 arrive here; any other position
     * would leave the tab text unset.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = "我的追剧"
            1 -> tab.text = "我的点赞"
            2 -> tab.text = "观看记录"
        }
    }


    override fun bindView(view: View) {
        // The non-null assertion throws if the inflated view has no data-binding layout.
        mBinding = DataBindingUtil.bind(view)!!
    }


    /**
     * Reads userInfo afresh on each call, but in this class it runs only from initData, not on
     * resume or on being shown again.
     */
    private fun refreshUserInfo() {
        val userInfo = LoveVideoApplication.instance.userInfo
        // Logs only whether userInfo is null, so "true" means logged out and no user data reaches
        // the log.
        Logger.d(TAG, "userInfo = " + (userInfo == null))
        if (userInfo != null) {
            mBinding.loginText.visibility = View.GONE
            mBinding.avatarImage.visibility = View.VISIBLE
            mBinding.nicknameText.visibility = View.VISIBLE
            mBinding.idText.visibility = View.VISIBLE
            mBinding.nicknameText.text = userInfo.nickName
            mBinding.idText.text = "id：${userInfo.id}"
            // 使用 Glide 加载头像
            Glide.with(this).load(userInfo.headImg).circleCrop().into(mBinding.avatarImage)
        } else {
            mBinding.loginText.visibility = View.VISIBLE
            // The avatar stays visible when logged out too, showing the launcher icon in place of
            // a loaded picture.
            mBinding.avatarImage.visibility = View.VISIBLE
            mBinding.nicknameText.visibility = View.GONE
            mBinding.idText.visibility = View.GONE
            mBinding.avatarImage.setImageResource(R.mipmap.ic_launcher)
        }
    }

    /**
     * Only the showing direction re-applies the bar setup, matching what onResume does.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            initImmersionBar(false)
        }
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar(false)
    }

    /**
     * The OK label dismisses the dialog, while the mode label opens AdolescentModeActivity and
     * leaves the dialog open.
     */
    private fun showAdolescentDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_adolenscent) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DataBindingUtil.bind<ModeDialogBaseBinding>(v)!!
                binding.tvBtnOk.setOnClickListener { dialog.dismiss() }
                binding.tvMode.setOnClickListener {
                    AdolescentModeActivity.start(requireActivity(), false)
                }
            }
        })
            .setMaskColor(Color.parseColor("#33000000"))
    }

}
