/*
 * Wipes all app data through the application object when the dialog's OK button is tapped, then
 * returns true.
 */
package com.welvitor.bear.ui.activity

import android.view.View
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.welvitor.bear.LoveVideoApplication
import com.kongzue.dialogx.dialogs.MessageDialog

class CancelAccountListener : OnDialogButtonClickListener<MessageDialog> {

    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
        LoveVideoApplication.instance.clearAllData()
        return true
    }


}
