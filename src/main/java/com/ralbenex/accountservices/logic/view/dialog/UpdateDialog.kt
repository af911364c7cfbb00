package com.ralbenex.accountservices.logic.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R
import content.TextContent

/** Offers a new version: what is new, an update button (then the download's progress) and a close button. */
open class UpdateDialog : DialogFragment() {
    private var content: TextContent? = null
    private var onUpdate: (() -> Boolean)? = null
    private var onClose: (() -> Unit)? = null
    private var closeHidden = false
    private var progressBar: ProgressBar? = null

    fun setContent(content: TextContent) {
        this.content = content
    }

    /** The listener answers true when the dialog stays to show the download, false to close it. */
    fun setOnUpdateClick(listener: () -> Boolean) {
        onUpdate = listener
    }

    fun setCloseButton(hidden: Boolean, onClose: () -> Unit) {
        closeHidden = hidden
        this.onClose = onClose
    }

    fun setProgress(percent: Int) {
        progressBar?.apply { visibility = View.VISIBLE; progress = percent }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bgas_dialog_update, container, false)
        content?.let { view.findViewById<TextView>(R.id.tvUpdateContent).text = it.text }
        progressBar = view.findViewById(R.id.pbUpdate)
        view.findViewById<View>(R.id.btnUpdate).setOnClickListener { if (onUpdate?.invoke() != true) dismiss() }
        view.findViewById<View>(R.id.btnUpdateClose).apply {
            visibility = if (closeHidden) View.GONE else View.VISIBLE
            setOnClickListener { onClose?.invoke(); dismiss() }
        }
        return view
    }
}

/** Offers the downloaded package for install; a forced install has no close button. */
class UpdateInstallDialog : UpdateDialog() {
    fun setOnInstallClick(onInstall: () -> Unit) = apply { setOnUpdateClick { onInstall(); false } }

    fun setForceInstall(force: Boolean) = apply {
        isCancelable = !force
        setCloseButton(force) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvUpdateContent).setText(R.string.update_install_text)
        view.findViewById<TextView>(R.id.btnUpdate).setText(R.string.update_install)
    }
}
