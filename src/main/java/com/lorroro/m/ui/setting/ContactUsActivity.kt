/*
 * Shows a contact screen whose binding is inflated lazily and installs the layout on first access,
 * which onCreateBody triggers before initListener wires the clicks. The first row opens a centered
 * dialog whose tv_one option dials the number in tvPhone. The second row opens an email chooser
 * addressed to the text in tvEmail. start passes the caller's simple class name as pre_page, which
 * onCreateBody hands, with the intent, to DeviceApiHelper.trackPrePage.
 */
package com.lorroro.m.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.R
import com.lorroro.m.databinding.ActivityContactUsBinding
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.WebViewSettings

/**
 * FileName: com.lorroro.m.ui.setting.ContactUsActivity
 * Description: 联系我们
 */
class ContactUsActivity :BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ContactUsActivity::class.java)
            // pre_page holds the simple name of whatever Context starts the screen, so a launch
            // from an activity class named SettingsActivity sends "SettingsActivity".
            intent.putExtra("pre_page", context.javaClass.simpleName)
            context.startActivity(intent)


        }
    }
    /**
     * The first read both inflates the layout and installs it as the content view, and later reads
     * reuse the same instance.
     */
    private val activityContactUsBinding: ActivityContactUsBinding by lazy {
        ActivityContactUsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private fun initListener() {

        activityContactUsBinding.frameOne.setOnClickListener {
            showDialog()
        }
        activityContactUsBinding.frameTwo.setOnClickListener {

            try {
                // The trimmed email text becomes a mailto URI, so ACTION_SENDTO is offered only to
                // apps that handle mail addresses.
                val uri = Uri.parse("mailto:"+activityContactUsBinding.tvEmail.text.toString().trim());
                val it = Intent.createChooser(Intent(Intent.ACTION_SENDTO,uri),"发送邮件");
                startActivity(it);

            }catch (e :Exception){
                e.printStackTrace();
                // The fallback sends a plain-text ACTION_SEND that carries the address as a
                // one-element EXTRA_EMAIL array.
                val intent =Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL,arrayOf(activityContactUsBinding.tvEmail.text.toString().trim()));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,"发送邮件"));
            }

        }
        activityContactUsBinding.viewHead.backIcon.setOnClickListener {
            finish()
        }


    }
    private fun onCreateBody() {
        activityContactUsBinding.viewHead.mainTitleText.text = "联系我们"
        DeviceApiHelper.trackPrePage(intent, this)

    }


    private fun showDialog(){
        // The views tv_one and tv_two come from the inflated dialog_contact_us layout, so they are
        // looked up through the returned dialog.
        var dialog = DialogUtil.showCenteredDialog(this, View.inflate(this, R.layout.dialog_contact_us, null))
        val dialog_tv_one = dialog.findViewById<TextView>(R.id.tv_one)
        val dialog_tv_two = dialog.findViewById<TextView>(R.id.tv_two)
        dialog_tv_one.setOnClickListener {
            // Both options cancel the dialog first, and this one then dials the untrimmed text of
            // tvPhone.
            dialog.cancel()
            WebViewSettings.dialPhone(this, activityContactUsBinding.tvPhone.text.toString())
        }
        dialog_tv_two.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateBody()
        initListener()

    }

}
