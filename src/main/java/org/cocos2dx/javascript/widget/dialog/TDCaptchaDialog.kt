/*
 * Shows a non-cancelable, centered dialog that loads a captcha widget into its container and
 * reports the result through callbacks. newInstance puts the tips text in the arguments and keeps
 * the success and cancel callbacks in fields. onViewCreated then shows the tips, wires the close
 * icon and starts the captcha load, and onStart sizes the window. A successful check dismisses the
 * dialog and then hands the token to the success callback. A failure only shows a toast and leaves
 * the dialog open.
 */
package org.cocos2dx.javascript.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.tongdun.captchalib.CaptchaConfig
import cn.tongdun.captchalib.FMCaptchaCallBack
import cn.tongdun.captchalib.TDUnbindCaptcha

import com.dratetia.support.clutils.utils.ActivityUtils
import com.dratetia.support.clutils.utils.DeviceSizeUtil
import com.dratetia.support.ktx.FragmentViewFinders
import com.wellenex.skin.R

class TDCaptchaDialog(

) : DialogFragment() {
    /**
     * Receives the captcha token on success. A null token is passed on as an empty string.
     */
    private var onSucceedBlock: ((String) -> Unit)? = null

    /**
     * Called only from the close icon, not when the dialog closes after a success.
     */
    private var onCanceledBlock: (() -> Unit)? = null

    private val tipsTextView: TextView by FragmentViewFinders.viewFinder(this, R.id.tv_captcha_tips)

    private val closeImageView: ImageView by FragmentViewFinders.viewFinder(this, R.id.iv_close)

    private val captchaContainer: FrameLayout by FragmentViewFinders.viewFinder(this, R.id.fl_root)


    companion object {
        private const val KEY_TIPS = "tips"

        // Only the tips text goes into the arguments Bundle. The callbacks are kept in fields, which
        // live through a configuration change because the instance is retained.
        fun newInstance(
            tips: String?,
            onSucceed: ((String) -> Unit),
            onCanceled: (() -> Unit)? = null
        ): TDCaptchaDialog {
            val dialog = TDCaptchaDialog()
            dialog.onSucceedBlock = onSucceed
            dialog.onCanceledBlock = onCanceled
            val args = Bundle()
            args.putString(KEY_TIPS, tips)
            dialog.arguments = args
            return dialog
        }
    }

    private fun startLoadCaptcha() {
        TDUnbindCaptcha.init(
            requireActivity(),
            CaptchaConfig.Builder()
                .appName("YOUR_APP_NAME")
                .partnerCode("YOUR_PARTNER_CODE")
                .hideWebCloseButton(true)
                .build(),

            captchaContainer,


            object : FMCaptchaCallBack {
                override fun onSuccess(token: String?) {
                    // Results can arrive after the dialog has gone. Each callback returns early
                    // when ActivityUtils.isInvalid reports this fragment, so dismiss and
                    // requireContext are not reached then.
                    if (ActivityUtils.isInvalid(this@TDCaptchaDialog)) {
                        return
                    }
                    // The dialog is dismissed before the success callback runs, and orEmpty turns
                    // a null token into "".
                    dismissAllowingStateLoss()
                    onSucceedBlock?.invoke(token.orEmpty())
                }

                override fun onFailed(code: Int, message: String) {
                    if (ActivityUtils.isInvalid(this@TDCaptchaDialog)) {
                        return
                    }
                    // The failure code is ignored. The user sees only the message and can retry
                    // inside the still-open dialog.
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }

                override fun onReady() {
                    if (ActivityUtils.isInvalid(this@TDCaptchaDialog)) {
                        return
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ddo_dialog_captcha, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = requireDialog().window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // Only the width is set, to 80% of the screen width truncated to an int. For example,
            // a 1080 px wide screen gives 864 px.
            lp.width = (DeviceSizeUtil.getScreenWidth(requireContext()) * 0.8).toInt()
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside touches no longer dismiss the dialog. The user leaves through
        // the close icon, or it closes itself after a success.
        isCancelable = false
        closeImageView.setOnClickListener {
            onCanceledBlock?.invoke()
            dismissAllowingStateLoss()
        }
        val tips = arguments?.getString(KEY_TIPS)
        // A missing or whitespace-only tip, such as "  ", hides the text view entirely.
        if (!tips.isNullOrBlank()) {
            tipsTextView.text = tips
            tipsTextView.visibility = View.VISIBLE
        } else {
            tipsTextView.visibility = View.GONE
        }
        // This runs after inflation, so captchaContainer can be resolved and handed to the captcha
        // library.
        startLoadCaptcha()
    }

    fun show(fragmentManager: FragmentManager) {
        val beginTransaction = fragmentManager.beginTransaction()
        // Any other fragment already added under this tag is removed before this one is added.
        val tag = this::class.java.simpleName
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null && fragment !== this) {
            beginTransaction.remove(fragment)
        }
        // An already added dialog is shown again rather than added a second time.
        if (isAdded) {
            beginTransaction.show(this@TDCaptchaDialog)

        } else {
            beginTransaction.add(this@TDCaptchaDialog, tag)
        }
        // The commit is allowed even after state has been saved. In that case the transaction may
        // be lost if the state is restored.
        beginTransaction.commitAllowingStateLoss()
    }
}
