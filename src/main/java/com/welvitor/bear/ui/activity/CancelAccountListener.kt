package com.welvitor.bear.ui.activity

import android.view.View
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.welvitor.bear.LoveVideoApplication
import u3.c_2

class CancelAccountListener : OnDialogButtonClickListener<c_2> {

    /**
     * Clears all app data whenever the dialog button it is attached to is clicked.
     */
    override fun onClick(dialog: c_2?, v: View?): Boolean {
        LoveVideoApplication.getInstance().clearAllData()
        return true
    }


}
